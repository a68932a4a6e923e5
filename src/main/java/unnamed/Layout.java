/*
 * Carries one colour; Dialogs passes one as its row group's argument.
 */
package unnamed;

public final class Layout {
   /** ARGB. */
   public final int color;

   public Layout(int color) {
      this.color = color;
   }
}
