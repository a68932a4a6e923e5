/*
 * Walks a SnapshotStateList by index, and every read and write goes through the list. It copies
 * the current record's modCount at creation and compares it before each access, so a change made
 * elsewhere throws ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public final class StateListIterator implements ListIterator {
   private final SnapshotStateList list;
   private int index;
   /**
    * Holds the index last returned by next or previous; it is -1 before either is called and after
    * remove or add.
    */
   private int last = -1;
   private int modCount;

   public StateListIterator(SnapshotStateList list, int index) {
      this.list = list;
      this.index = index;
      this.modCount = SnapshotStateKt.current(list).modCount;
   }

   private void check() {
      if (SnapshotStateKt.current(this.list).modCount != this.modCount) {
         throw new ConcurrentModificationException();
      }
   }

   public boolean hasNext() {
      return this.index < this.list.size();
   }

   public Object next() {
      this.check();
      this.last = this.index++;
      return this.list.get(this.last);
   }

   public boolean hasPrevious() {
      return this.index > 0;
   }

   public Object previous() {
      this.check();
      this.last = --this.index;
      return this.list.get(this.last);
   }

   public int nextIndex() {
      return this.index;
   }

   public int previousIndex() {
      return this.index - 1;
   }

   public void remove() {
      this.check();
      this.list.remove(this.last);
      // The cursor moves back onto the removed slot, so the element that followed comes next. For
      // example, next at index 2 leaves index 3, and remove sets it back to 2.
      this.index = this.last;
      this.last = -1;
      // The list's own structural write moves modCount by one.
      ++this.modCount;
   }

   public void set(Object element) {
      this.check();
      this.list.set(this.last, element);
   }

   public void add(Object element) {
      this.check();
      // Inserts at the cursor and steps past it, so next still returns the element it would have
      // returned before the insert.
      this.list.add(this.index++, element);
      this.last = -1;
      ++this.modCount;
   }
}
