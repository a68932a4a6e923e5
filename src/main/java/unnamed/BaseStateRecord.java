/*
 * One version of a state value, chained through next and tagged with a snapshot id; copy returns a
 * new record under the given tag.
 */
package unnamed;

public abstract class BaseStateRecord {
   public final long tag;
   public BaseStateRecord next;

   protected BaseStateRecord(long tag) {
      this.tag = tag;
   }

   abstract BaseStateRecord copy(long tag);
}
