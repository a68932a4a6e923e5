/*
 * A function whose meaning depends on kind: kind 0 answers whether the argument is in the
 * collection, while any other kind treats the argument as a PersistentListBuilder, keeps only
 * elements also in the collection and answers whether the builder changed.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
   private final Collection collection;
   private final byte kind;

   public CollectionPredicate(Collection collection, byte kind) {
      this.collection = collection;
      this.kind = kind;
   }

   public Object invoke(Object argument) {
      return this.kind == 0 ? this.collection.contains(argument) : ((PersistentListBuilder)argument).retainAll(this.collection);
   }
}
