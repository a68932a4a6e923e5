/*
 * A mutable ArrayList copy of a list; build copies its current contents into a new SmallList, so
 * later edits don't reach that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class PersistentListBuilder extends ArrayList {
   public PersistentListBuilder(Collection items) {
      super(items);
   }

   public PersistentList build() {
      return new SmallList(this.toArray());
   }
}
