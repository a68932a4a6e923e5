/*
 * Holds one version of a list's contents with its write id and modification count. copy gives a
 * record under a new tag that carries all three and shares the same list value.
 */
package unnamed;

public final class StateRecord extends BaseStateRecord {
   public PersistentList value;
   public int writeId;
   public int modCount;

   public StateRecord(long tag, PersistentList value) {
      super(tag);
      this.value = value;
   }

   final BaseStateRecord copy(long tag) {
      StateRecord record = new StateRecord(tag, this.value);
      record.writeId = this.writeId;
      record.modCount = this.modCount;
      return record;
   }
}
