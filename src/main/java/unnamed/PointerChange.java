/*
 * An immutable record that joins a pointer's current sample with what was remembered of it before.
 * Comparing the two pairs of fields shows whether the pointer moved, went down or went up in
 * between.
 */
package unnamed;

import java.util.List;

/** A pointer's sample together with its previous uptime, position and down state. */
public final class PointerChange {
   public final long id;
   public final long uptime;
   /**
    * Two floats packed in a long, as in PointerSample.
    */
   public final long position;
   public final boolean down;
   public final float pressure;
   public final long previousUptime;
   /**
    * Packed the same way as position, so the two can be compared directly.
    */
   public final long previousPosition;
   public final boolean previousDown;
   public final int type;
   /**
    * Kept as a raw List, just as PointerSample carries it.
    */
   public final List history;
   public final long scrollDelta;
   public final long originalPosition;
   public final int buttons;
   public final int metaState;

   public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition, boolean previousDown, int type, List history, long scrollDelta, long originalPosition, int buttons, int metaState) {
      this.id = id;
      this.uptime = uptime;
      this.position = position;
      this.down = down;
      this.pressure = pressure;
      this.previousUptime = previousUptime;
      this.previousPosition = previousPosition;
      this.previousDown = previousDown;
      this.type = type;
      this.history = history;
      this.scrollDelta = scrollDelta;
      this.originalPosition = originalPosition;
      this.buttons = buttons;
      this.metaState = metaState;
   }
}
