/*
 * Rebuilds a SnapshotStateList from a parcel. It reads a count, then reads that many values with
 * this class's loader into a builder started from SmallList.EMPTY, and wraps the built list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateListCreator implements Parcelable.Creator<SnapshotStateList> {
   public SnapshotStateList createFromParcel(Parcel source) {
      int size = source.readInt();
      PersistentListBuilder builder = SmallList.EMPTY.builder();
      for(int i = 0; i < size; ++i) {
         builder.add(source.readValue(StateListCreator.class.getClassLoader()));
      }

      return new SnapshotStateList(builder.build());
   }

   public SnapshotStateList[] newArray(int size) {
      return new SnapshotStateList[size];
   }
}
