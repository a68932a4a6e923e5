/*
 * Implements a mutable List whose contents live in a chain of snapshot StateRecords, each holding
 * an immutable PersistentList, a writeId and a modCount. Reads resolve the record visible to the
 * current snapshot and delegate to its list. Most writers run one optimistic loop: copy writeId
 * and the list under listLock, build the new list with no lock held, and return early if nothing
 * changed. Otherwise they get a writable record under SnapshotKt.lock, compareAndSet it against
 * the copied writeId, notify the write and retry on failure. As a Parcelable it writes out the
 * current elements.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SnapshotStateList implements Parcelable, StateRecordOwner, List, RandomAccess, ObservableList {
   public static final Parcelable.Creator<SnapshotStateList> CREATOR = new StateListCreator();
   /**
    * Newest StateRecord; older records hang off next, and prependStateRecord replaces it.
    */
   public StateRecord head;

   public SnapshotStateList(PersistentList persistentList) {
      // The first record is stamped with the current snapshot's id; outside the global snapshot, a
      // second record with id 1 holding the same list is chained behind it.
      Snapshot snapshot = SnapshotKt.currentSnapshot();
      StateRecord record = new StateRecord(snapshot.id(), persistentList);
      if (!(snapshot instanceof GlobalSnapshot)) {
         record.next = new StateRecord(1L, persistentList);
      }

      this.head = record;
   }

   public SnapshotStateList() {
      this(SmallList.EMPTY);
   }

   @Override
   public final BaseStateRecord getFirstStateRecord() {
      return this.head;
   }

   @Override
   public final boolean add(Object element) {
      boolean written;
      do {
         int id;
         PersistentList list;
         synchronized (SnapshotStateKt.listLock) {
            StateRecord record = this.head;
            // firstReadable picks from the chain the record this snapshot may read, and its
            // writeId is the version that the later compareAndSet checks against.
            StateRecord current = (StateRecord)SnapshotKt.firstReadable(record);
            id = current.writeId;
            list = current.value;
         }

         // The new list is built outside both locks, so other writers may move on meanwhile; a
         // result equal to the old list means there is nothing to write, so the method returns
         // false without notifying.
         PersistentList updated = list.plus(element);
         if (updated.equals(list)) {
            return false;
         }

         StateRecord target = this.head;
         Snapshot snapshot;
         synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            // compareAndSet is applied to the record the current snapshot may write, and it stores
            // updated only while that record's writeId still equals id; otherwise the loop reads
            // again.
            written = SnapshotStateKt.compareAndSet((StateRecord)SnapshotKt.writable(target, this, snapshot), id, updated, true);
         }

         // Runs outside SnapshotKt.lock on every pass of the loop, including a pass whose
         // compareAndSet failed.
         SnapshotKt.notifyWrite(snapshot, this);
      } while (!written);

      return true;
   }

   @Override
   public final boolean addAll(Collection collection) {
      boolean written;
      do {
         int id;
         PersistentList list;
         synchronized (SnapshotStateKt.listLock) {
            StateRecord record = this.head;
            StateRecord current = (StateRecord)SnapshotKt.firstReadable(record);
            id = current.writeId;
            list = current.value;
         }

         PersistentList updated = list.plusAll(collection);
         // Bulk writers compare with isEquivalent rather than equals; an unchanged result returns
         // false with no write and no notify.
         if (SnapshotStateKt.isEquivalent(updated, list)) {
            return false;
         }

         StateRecord target = this.head;
         Snapshot snapshot;
         synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            written = SnapshotStateKt.compareAndSet((StateRecord)SnapshotKt.writable(target, this, snapshot), id, updated, true);
         }

         SnapshotKt.notifyWrite(snapshot, this);
      } while (!written);

      return true;
   }

   @Override
   public final void prependStateRecord(BaseStateRecord newHead) {
      // Links the old chain behind newHead before making it the head, so the existing records stay
      // reachable; the cast requires newHead to be a StateRecord.
      newHead.next = this.head;
      this.head = (StateRecord)newHead;
   }

   @Override
   public final void clear() {
      // Writes without retrying. Incrementing writeId makes any compareAndSet still holding the
      // old id fail and start again.
      StateRecord record = this.head;
      Snapshot snapshot;
      synchronized (SnapshotKt.lock) {
         snapshot = SnapshotKt.currentSnapshot();
         StateRecord writable = (StateRecord)SnapshotKt.writable(record, this, snapshot);
         // listLock nests inside SnapshotKt.lock here, and it is the lock the write loops hold
         // while copying writeId and value, so they see the emptied list and the new writeId
         // together.
         synchronized (SnapshotStateKt.listLock) {
            writable.value = SmallList.EMPTY;
            ++writable.writeId;
            ++writable.modCount;
         }
      }

      SnapshotKt.notifyWrite(snapshot, this);
   }

   @Override
   public final boolean contains(Object element) {
      // Each read resolves the current record once and queries its immutable list, so one call
      // sees one version; separate calls such as size followed by get may see different versions.
      return SnapshotStateKt.current(this).value.contains(element);
   }

   @Override
   public final boolean containsAll(Collection collection) {
      return SnapshotStateKt.current(this).value.containsAll(collection);
   }

   public final void removeRange(int fromIndex, int toIndex) {
      boolean written;
      do {
         int id;
         PersistentList list;
         synchronized (SnapshotStateKt.listLock) {
            StateRecord record = this.head;
            StateRecord current = (StateRecord)SnapshotKt.firstReadable(record);
            id = current.writeId;
            list = current.value;
         }

         PersistentListBuilder builder = list.builder();
         // Clears the range on a mutable builder made from the copied list; an empty range yields
         // an equivalent list, and the method returns without writing.
         builder.subList(fromIndex, toIndex).clear();
         PersistentList updated = builder.build();
         if (SnapshotStateKt.isEquivalent(updated, list)) {
            return;
         }

         StateRecord target = this.head;
         Snapshot snapshot;
         synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            written = SnapshotStateKt.compareAndSet((StateRecord)SnapshotKt.writable(target, this, snapshot), id, updated, true);
         }

         SnapshotKt.notifyWrite(snapshot, this);
      } while (!written);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final Object get(int index) {
      return SnapshotStateKt.current(this).value.get(index);
   }

   @Override
   public final int indexOf(Object element) {
      return SnapshotStateKt.current(this).value.indexOf(element);
   }

   @Override
   public final boolean isEmpty() {
      return SnapshotStateKt.current(this).value.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator();
   }

   @Override
   public final int lastIndexOf(Object element) {
      return SnapshotStateKt.current(this).value.lastIndexOf(element);
   }

   @Override
   public final ListIterator listIterator() {
      return new StateListIterator(this, 0);
   }

   @Override
   public final boolean remove(Object element) {
      boolean written;
      do {
         int id;
         PersistentList list;
         synchronized (SnapshotStateKt.listLock) {
            StateRecord record = this.head;
            StateRecord current = (StateRecord)SnapshotKt.firstReadable(record);
            id = current.writeId;
            list = current.value;
         }

         // An absent element leaves candidate as the same list, which the equality check below
         // turns into a false return.
         int index = list.indexOf(element);
         PersistentList candidate;
         if (index != -1) {
            candidate = list.removeAt(index);
         } else {
            candidate = list;
         }

         if (candidate.equals(list)) {
            return false;
         }

         StateRecord target = this.head;
         Snapshot snapshot;
         synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            written = SnapshotStateKt.compareAndSet((StateRecord)SnapshotKt.writable(target, this, snapshot), id, candidate, true);
         }

         SnapshotKt.notifyWrite(snapshot, this);
      } while (!written);

      return true;
   }

   @Override
   public final boolean removeAll(Collection collection) {
      boolean written;
      do {
         int id;
         PersistentList list;
         synchronized (SnapshotStateKt.listLock) {
            StateRecord record = this.head;
            StateRecord current = (StateRecord)SnapshotKt.firstReadable(record);
            id = current.writeId;
            list = current.value;
         }

         // Drops every element matched by a CollectionPredicate of kind 0 built over collection.
         PersistentList updated = list.removeMatching(new CollectionPredicate(collection, (byte)0));
         if (SnapshotStateKt.isEquivalent(updated, list)) {
            return false;
         }

         StateRecord target = this.head;
         Snapshot snapshot;
         synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            written = SnapshotStateKt.compareAndSet((StateRecord)SnapshotKt.writable(target, this, snapshot), id, updated, true);
         }

         SnapshotKt.notifyWrite(snapshot, this);
      } while (!written);

      return true;
   }

   @Override
   public final boolean retainAll(Collection collection) {
      // Delegates to SnapshotStateKt.update with a CollectionPredicate of kind 2 instead of
      // running its own loop.
      return SnapshotStateKt.update(this, new CollectionPredicate(collection, (byte)2));
   }

   @Override
   public final Object set(int index, Object element) {
      // Reading the old element first makes an out-of-range index fail before any write; the
      // returned value comes from this read, not from the list the loop later replaces.
      Object previous = this.get(index);
      boolean written;
      do {
         int id;
         PersistentList list;
         synchronized (SnapshotStateKt.listLock) {
            StateRecord record = this.head;
            StateRecord current = (StateRecord)SnapshotKt.firstReadable(record);
            id = current.writeId;
            list = current.value;
         }

         PersistentList updated = list.replace(index, element);
         if (updated.equals(list)) {
            return previous;
         }

         StateRecord target = this.head;
         Snapshot snapshot;
         synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            // This is the only write here that passes false as compareAndSet's last argument; the
            // other write loops pass true.
            written = SnapshotStateKt.compareAndSet((StateRecord)SnapshotKt.writable(target, this, snapshot), id, updated, false);
         }

         SnapshotKt.notifyWrite(snapshot, this);
      } while (!written);

      return previous;
   }

   @Override
   public final int size() {
      return SnapshotStateKt.current(this).value.getSize();
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      // Example with size 3: (1, 3) and (3, 3) pass, while (2, 1) and (0, 4) go to
      // Preconditions.require. The SubList is built over this list itself.
      if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= this.size())) {
         Preconditions.require("fromIndex or toIndex are out of bounds");
      }

      return new SubList(this, fromIndex, toIndex);
   }

   @Override
   public final Object[] toArray() {
      return Utils.toArray(this);
   }

   @Override
   public final String toString() {
      StateRecord record = this.head;
      // Reads the head chain's readable record directly instead of going through
      // SnapshotStateKt.current, and appends Object.hashCode, since this class does not override
      // it.
      return "SnapshotStateList(value=" + ((StateRecord)SnapshotKt.firstReadable(record)).value + ")@" + this.hashCode();
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Writes the element count, then each element with writeValue, all taken from one resolved
      // version, so a reader must take them back in that order.
      PersistentList list = SnapshotStateKt.current(this).value;
      int size = list.getSize();
      dest.writeInt(size);

      for(int i = 0; i < size; ++i) {
         dest.writeValue(list.get(i));
      }

   }

   @Override
   public final Object[] toArray(Object[] destination) {
      return Utils.toArray(this, destination);
   }

   @Override
   public final ListIterator listIterator(int index) {
      return new StateListIterator(this, index);
   }

   @Override
   public final void add(int index, Object element) {
      boolean written;
      do {
         int id;
         PersistentList list;
         synchronized (SnapshotStateKt.listLock) {
            StateRecord record = this.head;
            StateRecord current = (StateRecord)SnapshotKt.firstReadable(record);
            id = current.writeId;
            list = current.value;
         }

         PersistentList updated = list.insert(index, element);
         if (updated.equals(list)) {
            return;
         }

         StateRecord target = this.head;
         Snapshot snapshot;
         synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            written = SnapshotStateKt.compareAndSet((StateRecord)SnapshotKt.writable(target, this, snapshot), id, updated, true);
         }

         SnapshotKt.notifyWrite(snapshot, this);
      } while (!written);
   }

   @Override
   public final boolean addAll(int index, Collection collection) {
      return SnapshotStateKt.update(this, new InsertAll(index, collection));
   }

   @Override
   public final Object remove(int index) {
      // As in set, the element is read before the loop, so a bad index fails before any write.
      Object removed = this.get(index);
      boolean written;
      do {
         int id;
         PersistentList list;
         synchronized (SnapshotStateKt.listLock) {
            StateRecord record = this.head;
            StateRecord current = (StateRecord)SnapshotKt.firstReadable(record);
            id = current.writeId;
            list = current.value;
         }

         PersistentList updated = list.removeAt(index);
         if (updated.equals(list)) {
            return removed;
         }

         StateRecord target = this.head;
         Snapshot snapshot;
         synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            written = SnapshotStateKt.compareAndSet((StateRecord)SnapshotKt.writable(target, this, snapshot), id, updated, true);
         }

         SnapshotKt.notifyWrite(snapshot, this);
      } while (!written);

      return removed;
   }
}
