/*
 * Holds three immutable fields; PointerChange carries the same three as its previous values.
 */
package unnamed;

/** What is remembered of a pointer still down: its uptime, screen position and down state. */
public final class PointerState {
   public final long uptime;
   public final long position;
   public final boolean down;

   public PointerState(long uptime, long position, boolean down) {
      this.uptime = uptime;
      this.position = position;
      this.down = down;
   }
}
