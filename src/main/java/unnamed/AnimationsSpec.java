/*
 * Animates a vector by running one FloatSpec per index, taken from specs, over the matching
 * entries of from, to and v. Every result has from's length, so to, v and specs must cover at
 * least that many indices. The whole vector counts as done only when its slowest entry is, since
 * duration takes the longest per-dimension duration.
 */
package unnamed;

public final class AnimationsSpec implements VectorSpec {
   public final FloatSpecs specs;

   public AnimationsSpec(FloatSpecs specs) {
      this.specs = specs;
   }

   public AnimVector valueAt(long time, AnimVector from, AnimVector to, AnimVector v) {
      return each(0, time, from, to, v);
   }

   public long duration(AnimVector from, AnimVector to, AnimVector v) {
      // Starting at 0 means an empty vector has duration 0; entries lasting 100 and 300 give 300.
      long max = 0;
      for (int i = 0; i < from.size(); i++) {
         max = Math.max(max, this.specs.get(i).duration(from.get(i), to.get(i), v.get(i)));
      }
      return max;
   }

   public AnimVector velocityAt(long time, AnimVector from, AnimVector to, AnimVector v) {
      return each(1, time, from, to, v);
   }

   public AnimVector endVelocity(AnimVector from, AnimVector to, AnimVector v) {
      return each(2, 0, from, to, v);
   }

   /** op 0: values at the time; 1: velocities at the time; 2: velocities at each one's end. */
   private AnimVector each(int op, long time, AnimVector from, AnimVector to, AnimVector v) {
      float[] out = new float[from.size()];
      for (int i = 0; i < out.length; i++) {
         FloatSpec s = this.specs.get(i);
         float a = from.get(i), b = to.get(i), c = v.get(i);
         out[i] = op == 0 ? s.value(time, a, b, c) : s.velocity(op == 1 ? time : s.duration(a, b, c), a, b, c);
      }
      return new AnimVector(out);
   }
}
