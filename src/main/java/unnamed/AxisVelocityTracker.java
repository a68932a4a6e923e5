/*
 * Keeps the last 20 samples of one axis in a ring and fits a straight line through them to get a
 * velocity.
 */
package unnamed;

/** Velocity along one axis from the last samples added. */
public final class AxisVelocityTracker {
   private final long[] times = new long[20];
   private final float[] positions = new float[20];
   private int count;

   public void add(long timeMillis, float position) {
      // count keeps growing, so the modulo wraps each write over the oldest slot; the fit does not
      // need the samples in time order.
      int i = this.count++ % 20;
      this.times[i] = timeMillis;
      this.positions[i] = position;
   }

   /** Least-squares slope of the recent samples in units per second, within ±max. */
   public float velocity(float max) {
      int n = Math.min(this.count, 20);
      double mt = 0, mp = 0, st = 0, sp = 0;
      for (int i = 0; i < n; i++) {
         mt += this.times[i];
         mp += this.positions[i];
      }
      mt /= n;
      mp /= n;
      for (int i = 0; i < n; i++) {
         double t = this.times[i] - mt;
         st += t * t;
         sp += t * (this.positions[i] - mp);
      }
      // With no samples, or all at one time, st is 0 and the result is 0; slope per millisecond
      // times 1000 is per second, so 10 units over 20 ms gives 500.
      float v = st == 0 ? 0f : (float)(sp / st * 1000);
      return Math.max(-max, Math.min(max, v));
   }
}
