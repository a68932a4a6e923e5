/*
 * Keeps a flat list of element and channel pairs, shared by all channels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class MultiChannelManager extends SubscriptionManager {
   public final ArrayList<ChannelSubscription> entries = new ArrayList<>();

   final void apply(WatchChannel channel, Collection reads) {
      // Removing this channel's old pairs first makes apply replace its reads rather than add to
      // them; a read listed twice gets two pairs.
      this.entries.removeIf(e -> e.owner == channel);
      for(Object read : reads) {
         this.entries.add(new ChannelSubscription(read, channel));
      }
   }

   public void dispose() {
      this.entries.clear();
   }
}
