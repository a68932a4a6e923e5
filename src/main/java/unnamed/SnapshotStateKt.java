/*
 * Updates a SnapshotStateList optimistically. It reads the current record's value and writeId,
 * builds the new list outside any lock, then writes only if writeId is still the one it read,
 * retrying otherwise.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class SnapshotStateKt {
   public static final Object listLock = new Object();

   public static StateRecord current(SnapshotStateList list) {
      Snapshot snapshot = SnapshotKt.currentSnapshot();
      // Every read made through current is reported to the snapshot's read observer first.
      if (snapshot.readObserver != null) {
         snapshot.readObserver.invoke(list);
      }
      return (StateRecord)SnapshotKt.readable(list.head, snapshot);
   }

   public static boolean compareAndSet(StateRecord record, int writeId, PersistentList list, boolean structural) {
      synchronized (listLock) {
         // A changed writeId means another writer got in first, so the caller has to read again.
         if (record.writeId != writeId) {
            return false;
         }
         record.value = list;
         ++record.writeId;
         if (structural) {
            ++record.modCount;
         }
         return true;
      }
   }

   public static boolean isEquivalent(Object a, Object b) {
      return Objects.equals(a, b);
   }

   public static boolean update(SnapshotStateList list, Function1 predicate) {
      boolean result;
      boolean written;
      do {
         int id;
         PersistentList old;
         synchronized (listLock) {
            StateRecord current = (StateRecord)SnapshotKt.firstReadable(list.head);
            id = current.writeId;
            old = current.value;
         }
         PersistentListBuilder builder = old.builder();
         result = (Boolean)predicate.invoke(builder);
         PersistentList updated = builder.build();
         // A result equal element by element to the old list is not written, as when a retain
         // keeps every element; the function's answer is still returned.
         if (isEquivalent(updated, old)) {
            return result;
         }
         Snapshot snapshot;
         synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            // Held under SnapshotKt.lock, so no nested snapshot can open between choosing the
            // record and writing it.
            written = compareAndSet((StateRecord)SnapshotKt.writable(list.head, list, snapshot), id, updated, true);
         }
         SnapshotKt.notifyWrite(snapshot, list);
      } while (!written);
      return result;
   }
}
