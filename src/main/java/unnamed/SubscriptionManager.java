/*
 * Records the state objects read while one channel is tracked, then hands them to the subclass in
 * one batch. beginTracking sets the channel and clears old reads, readObserver's function adds
 * each read, and applyChanges passes the distinct reads to apply and stops tracking.
 */
package unnamed;

import java.util.Collection;
import java.util.IdentityHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SubscriptionManager {
   private WatchChannel tracking;
   private final IdentityHashMap reads = new IdentityHashMap();

   public final Function1 readObserver(WatchChannel channel) {
      return state -> {
         // Reads reported by an observer made for another channel are dropped; a state read twice
         // is kept once, keyed by identity.
         if (this.tracking == channel) {
            this.reads.put(state, state);
         }
         return Unit.INSTANCE;
      };
   }

   public final void beginTracking(WatchChannel channel) {
      this.tracking = channel;
      this.reads.clear();
   }

   public final void applyChanges() {
      if (this.tracking != null) {
         this.apply(this.tracking, this.reads.keySet());
         this.tracking = null;
      }
   }

   abstract void apply(WatchChannel channel, Collection reads);

   public abstract void dispose();
}
