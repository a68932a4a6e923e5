/*
 * Packs two floats into one long so they travel as a single value.
 */
package unnamed;

public final class Velocities {
   /** Packs x in the high and y in the low 32 bits. */
   public static long of(float x, float y) {
      // The mask keeps y's sign bit from spreading into x's high half; raw bits keep NaN payloads
      // and negative zero.
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
   }
}
