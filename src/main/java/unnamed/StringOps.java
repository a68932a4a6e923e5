/*
 * Text of up to 100 characters passes unchanged; longer text keeps 100 characters plus three dots.
 */
package unnamed;

public final class StringOps {
   /**
    * The head of a raw reply, short enough for a message.
    */
   public static String shorten(String raw) {
      return raw.length() <= 100 ? raw : raw.substring(0, 100) + "...";
   }
}
