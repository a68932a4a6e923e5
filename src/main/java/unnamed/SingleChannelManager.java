/*
 * Keeps one channel's reads in the smallest form that fits: nothing, a single element, or a
 * SubscriptionSet.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class SingleChannelManager extends SubscriptionManager {
   public WatchChannel channel;
   public Object single;
   public SubscriptionSet subscriptions;

   /**
    * Each apply replaces everything, whatever the channel: two or more reads give a set, one gives
    * single, and none clears all three fields.
    */
   final void apply(WatchChannel channel, Collection reads) {
      int size = reads.size();
      this.channel = size == 0 ? null : channel;
      this.single = size == 1 ? reads.iterator().next() : null;
      this.subscriptions = size > 1 ? new SubscriptionSet(reads) : null;
   }

   public void dispose() {
      this.apply(null, Collections.EMPTY_SET);
   }
}
