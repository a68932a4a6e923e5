/*
 * Holds only a byte kind fixed at construction, with no behaviour of its own.
 */
package unnamed;

public final class SharingPolicy {
   public final byte kind;

   public SharingPolicy(byte kind) {
      this.kind = kind;
   }
}
