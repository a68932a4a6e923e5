/*
 * Pairs one element that was read with the WatchChannel that read it, so pairs can be dropped by
 * owner.
 */
package unnamed;

public final class ChannelSubscription {
   public final Object element;
   public final WatchChannel owner;

   public ChannelSubscription(Object element, WatchChannel owner) {
      this.element = element;
      this.owner = owner;
   }
}
