/*
 * Throws IndexOutOfBoundsException with the given message; it never returns normally.
 */
package unnamed;

public final class Throwers {
   public static void indexOutOfBounds(String message) {
      throw new IndexOutOfBoundsException(message);
   }
}
