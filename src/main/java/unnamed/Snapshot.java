/*
 * Decides which state records a reader sees by id. Readers pick the newest record tagged at most
 * the id, while takeNested, enter and dispose change the current snapshot and the open count.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Read-only: reads the newest record tagged at most its id. */
public class Snapshot {
   volatile long id;
   public final Function1 readObserver;

   Snapshot(long id, Function1 readObserver) {
      this.id = id;
      this.readObserver = readObserver;
   }

   public final long id() {
      return this.id;
   }

   /** A nested snapshot sees what this one sees now; the global one moves past it. */
   public final Snapshot takeNested(Function1 readObserver) {
      synchronized (SnapshotKt.lock) {
         ++SnapshotKt.open;
         // Global id 2 gives a nested snapshot id 2 and moves the global id to 3, so later global
         // writes tagged 3 stay hidden from the nested one.
         return new Snapshot(this instanceof GlobalSnapshot ? this.id++ : this.id, readObserver);
      }
   }

   public final Snapshot enter() {
      // Returns the snapshot that was current, so the caller can hand it back to
      // SnapshotKt.restore.
      Snapshot previous = SnapshotKt.currentSnapshot();
      SnapshotKt.restore(this);
      return previous;
   }

   public final void dispose() {
      synchronized (SnapshotKt.lock) {
         --SnapshotKt.open;
      }
   }
}
