/*
 * Carries a single string as a Key; the text is fixed at construction.
 */
package unnamed;

public final class TextKey extends Key {
   public final String text;

   public TextKey(String text) {
      this.text = text;
   }
}
