/*
 * Holds only a byte kind fixed at construction, with no behaviour of its own.
 */
package unnamed;

public final class PlatformImpl {
   public final byte kind;

   public PlatformImpl(byte kind) {
      this.kind = kind;
   }
}
