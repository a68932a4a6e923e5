/*
 * Splits a long into x from its high 32 bits and y from its low 32 bits, each read back as float
 * bits; describe formats them as "(x, y)".
 */
package unnamed;

/** Reads the two floats that Velocities.of packs in a long. */
public final class PackedVelocity {
   public static float x(long packed) {
      return Float.intBitsToFloat((int)(packed >> 32));
   }

   public static float y(long packed) {
      return Float.intBitsToFloat((int)packed);
   }

   public static String describe(long packed) {
      return "(" + x(packed) + ", " + y(packed) + ")";
   }
}
