/*
 * Long storage in which count entries are in use out of content's length, which is 16 by default.
 */
package unnamed;

public final class LongArrayList {
   public long[] content;
   public int count;

   public LongArrayList(int capacity) {
      this.content = new long[capacity];
   }

   public LongArrayList() {
      this(16);
   }
}
