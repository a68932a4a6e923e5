/*
 * An array-backed PersistentList whose iteration and equality come from AbstractList through get
 * and size; EMPTY is a shared zero-length instance.
 */
package unnamed;

public final class SmallList extends PersistentList {
   public static final SmallList EMPTY = new SmallList(new Object[0]);
   private final Object[] items;

   SmallList(Object[] items) {
      this.items = items;
   }

   public Object get(int index) {
      return this.items[index];
   }

   public int size() {
      return this.items.length;
   }
}
