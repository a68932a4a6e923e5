/*
 * A read-only list whose changes return new lists. Each edit copies the elements into a
 * PersistentListBuilder, applies one change and builds a fresh SmallList, leaving this list as it
 * was. Every edit therefore costs a copy of the whole list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

public abstract class PersistentList extends AbstractList {
   public final int getSize() {
      return this.size();
   }

   private PersistentList edit(Consumer<PersistentListBuilder> edit) {
      PersistentListBuilder builder = this.builder();
      edit.accept(builder);
      return builder.build();
   }

   public final PersistentList plus(Object element) {
      return this.edit(b -> b.add(element));
   }

   public final PersistentList plusAll(Collection collection) {
      return this.edit(b -> b.addAll(collection));
   }

   public final PersistentList insert(int index, Object element) {
      return this.edit(b -> b.add(index, element));
   }

   public final PersistentList replace(int index, Object element) {
      // Index rules come from ArrayList, so a bad index throws IndexOutOfBoundsException before
      // anything is built.
      return this.edit(b -> b.set(index, element));
   }

   public final PersistentList removeAt(int index) {
      return this.edit(b -> b.remove(index));
   }

   public final PersistentList removeMatching(Function1 predicate) {
      // The predicate must return a Boolean; every element it answers true for is removed.
      return this.edit(b -> b.removeIf(e -> (Boolean)predicate.invoke(e)));
   }

   public final PersistentListBuilder builder() {
      return new PersistentListBuilder(this);
   }
}
