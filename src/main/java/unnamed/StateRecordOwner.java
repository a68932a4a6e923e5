/*
 * Gives access to a chain of state records: read the first one, or put a new one in front.
 */
package unnamed;

public interface StateRecordOwner {
   BaseStateRecord getFirstStateRecord();

   void prependStateRecord(BaseStateRecord record);
}
