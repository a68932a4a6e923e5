/*
 * require takes no condition and throws IllegalArgumentException on every call.
 */
package unnamed;

public final class Preconditions {
   public static void require(String message) {
      throw new IllegalArgumentException(message);
   }
}
