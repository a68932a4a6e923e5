/*
 * The writable snapshot that SnapshotKt falls back on when a thread has none set.
 */
package unnamed;

/** The writable snapshot. Ids start at 2, so a record tagged 1 is read by all. */
public final class GlobalSnapshot extends Snapshot {
   GlobalSnapshot() {
      super(2L, null);
   }
}
