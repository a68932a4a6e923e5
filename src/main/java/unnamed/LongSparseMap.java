/*
 * A LongSparseArray that adds only constructors, with a default or a given initial capacity.
 */
package unnamed;

import android.util.LongSparseArray;

public final class LongSparseMap extends LongSparseArray {
   public LongSparseMap() {
   }

   public LongSparseMap(int capacity) {
      super(capacity);
   }
}
