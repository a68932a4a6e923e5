/*
 * Inserts the collection into a PersistentListBuilder at index and returns whether the list
 * changed, the Boolean answer SnapshotStateKt.update expects; an index past the size throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class InsertAll implements Function1 {
   private final int index;
   private final Collection collection;

   public InsertAll(int index, Collection collection) {
      this.index = index;
      this.collection = collection;
   }

   public Object invoke(Object builder) {
      return ((PersistentListBuilder)builder).addAll(this.index, this.collection);
   }
}
