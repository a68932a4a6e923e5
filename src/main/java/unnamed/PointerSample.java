/*
 * An immutable reading of one pointer, carrying its position in both local and screen coordinates.
 */
package unnamed;

import java.util.List;

/** One pointer's reading in an input event; positions are two floats packed in a long. */
public final class PointerSample {
   public final long id;
   public final long uptime;
   public final long position;
   /**
    * The screen-space position, the kind a PositionMapper turns into local coordinates.
    */
   public final long screenPosition;
   public final boolean down;
   public final float pressure;
   public final int type;
   /**
    * Kept as a raw List, passed on unchanged to PointerChange's matching field.
    */
   public final List history;
   public final long scrollDelta;
   public final long originalPosition;
   public final int buttons;
   public final int metaState;

   public PointerSample(long id, long uptime, long position, long screenPosition, boolean down, float pressure, int type, List history, long scrollDelta, long originalPosition, int buttons, int metaState) {
      this.id = id;
      this.uptime = uptime;
      this.position = position;
      this.screenPosition = screenPosition;
      this.down = down;
      this.pressure = pressure;
      this.type = type;
      this.history = history;
      this.scrollDelta = scrollDelta;
      this.originalPosition = originalPosition;
      this.buttons = buttons;
      this.metaState = metaState;
   }
}
