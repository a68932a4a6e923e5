/*
 * A fixed-length float vector, one entry per animated dimension, which AnimationsSpec reads by
 * index.
 */
package unnamed;

public final class AnimVector {
   public final float[] values;

   public AnimVector(float... values) {
      this.values = values;
   }

   public int size() {
      return this.values.length;
   }

   public float get(int index) {
      return this.values[index];
   }
}
