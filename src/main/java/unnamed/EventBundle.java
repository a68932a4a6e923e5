/*
 * Bundles an event's data and source with a byte kind, all fixed at construction.
 */
package unnamed;

public final class EventBundle {
   public final Object data;
   public final Object source;
   public final byte kind;

   public EventBundle(Object data, Object source, byte kind) {
      this.data = data;
      this.source = source;
      this.kind = kind;
   }
}
