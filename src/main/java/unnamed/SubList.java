/*
 * Presents a window of a SnapshotStateList that begins at offset. Every index is range-checked
 * against the window's own size, shifted by offset and passed to the parent list. Adding and
 * removing through the window adjust its size.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Objects;

public final class SubList extends AbstractList {
   private final SnapshotStateList list;
   private final int offset;
   private int size;

   public SubList(SnapshotStateList list, int from, int to) {
      this.list = list;
      this.offset = from;
      // to is exclusive, so from 1 and to 3 cover parent indices 1 and 2, and the size is 2.
      this.size = to - from;
   }

   public Object get(int index) {
      return this.list.get(this.offset + Objects.checkIndex(index, this.size));
   }

   public int size() {
      return this.size;
   }

   public Object set(int index, Object element) {
      return this.list.set(this.offset + Objects.checkIndex(index, this.size), element);
   }

   public void add(int index, Object element) {
      // The bound is size + 1 because index size is allowed and appends at the window's end.
      this.list.add(this.offset + Objects.checkIndex(index, this.size + 1), element);
      ++this.size;
   }

   public Object remove(int index) {
      Object removed = this.list.remove(this.offset + Objects.checkIndex(index, this.size));
      --this.size;
      return removed;
   }
}
