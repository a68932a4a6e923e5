/*
 * Holds each thread's current snapshot, with the global one as fallback, and the rules for finding
 * the readable and writable record in a chain.
 */
package unnamed;

public final class SnapshotKt {
   public static final Object lock = new Object();
   /**
    * Each thread has its own current snapshot; when none is set, the global one is used.
    */
   private static final ThreadLocal CURRENT = new ThreadLocal();
   private static final GlobalSnapshot GLOBAL = new GlobalSnapshot();
   /** Nested snapshots not disposed. */
   static int open;

   public static Snapshot currentSnapshot() {
      Snapshot snapshot = (Snapshot)CURRENT.get();
      return snapshot != null ? snapshot : GLOBAL;
   }

   public static void restore(Snapshot previous) {
      CURRENT.set(previous);
   }

   public static BaseStateRecord firstReadable(BaseStateRecord record) {
      return readable(record, currentSnapshot());
   }

   static BaseStateRecord readable(BaseStateRecord record, Snapshot snapshot) {
      long id = snapshot.id;
      BaseStateRecord found = null;
      // The whole chain is scanned, so the order of records in it does not matter.
      for(; record != null; record = record.next) {
         if (record.tag <= id && (found == null || record.tag > found.tag)) {
            found = record;
         }
      }
      // When every tag is above the id, this snapshot has nothing it may read.
      if (found == null) {
         StateChecks.fail("Reading a state created after the snapshot was taken");
      }
      return found;
   }

   /** While a nested snapshot is open, writes go to a fresh record. */
   public static BaseStateRecord writable(BaseStateRecord record, StateRecordOwner owner, Snapshot snapshot) {
      if (!(snapshot instanceof GlobalSnapshot)) {
         StateChecks.fail("Cannot modify a state object in a read-only snapshot");
      }
      BaseStateRecord readable = readable(record, snapshot);
      // Writes go in place when no nested snapshot is open or the record already carries this id.
      // With global id 3 and one nested snapshot open, a record tagged 2 is copied under tag 3,
      // and the nested snapshot keeps reading tag 2.
      if (readable.tag == snapshot.id || open == 0) {
         return readable;
      }
      BaseStateRecord fresh = readable.copy(snapshot.id);
      // Prepended, so the owner's chain holds the new record ahead of the one the nested snapshot
      // still reads.
      owner.prependStateRecord(fresh);
      return fresh;
   }

   /** No snapshot here has a write observer. */
   public static void notifyWrite(Snapshot snapshot, StateRecordOwner owner) {
   }
}
