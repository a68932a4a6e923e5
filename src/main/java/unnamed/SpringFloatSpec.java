/*
 * Solves the damped spring in closed form for the offset from the target, with times in
 * nanoseconds. value and velocity subtract the target and call at, and value adds the target back.
 * duration steps forward 1 ms at a time until both offset and velocity fall below
 * visibilityThreshold.
 */
package unnamed;

/**
 * A damped spring of unit mass pulling the value to its target.
 */
public final class SpringFloatSpec implements FloatSpec {
   public final float dampingRatio;
   public final float stiffness;
   public final float visibilityThreshold;

   public SpringFloatSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
      this.dampingRatio = dampingRatio;
      this.stiffness = stiffness;
      this.visibilityThreshold = visibilityThreshold;
   }

   public SpringFloatSpec(float dampingRatio, float stiffness) {
      this(dampingRatio, stiffness, 0.01f);
   }

   public float value(long playTime, float initial, float target, float velocity) {
      return (float)(target + at(playTime, initial - target, velocity, false));
   }

   public float velocity(long playTime, float initial, float target, float velocity) {
      return (float)at(playTime, initial - target, velocity, true);
   }

   /** The first millisecond with offset and velocity under the threshold. */
   public long duration(float initial, float target, float velocity) {
      long t = 0;
      float x = initial - target, h = this.visibilityThreshold;
      while (Math.abs(at(t, x, velocity, false)) >= h || Math.abs(at(t, x, velocity, true)) >= h) {
         t += 1000000;
      }
      return t;
   }

   /** Offset from the target (or its velocity) at the time, from offset x and velocity v at 0. */
   private double at(long nanos, double x, double v, boolean speed) {
      // With unit mass, the angular frequency w is the square root of stiffness, and k is the
      // decay rate; a stiffness of 1500 gives w ≈ 38.7.
      double t = nanos / 1e9, w = Math.sqrt(this.stiffness), z = this.dampingRatio, k = z * w;
      if (z > 1) {
         // For the overdamped case, the roots are p = r - k and q = -r - k. a is chosen so that a
         // + (x - a) equals x and a·p + (x - a)·q equals v at time 0.
         double r = w * Math.sqrt(z * z - 1), p = r - k, q = -r - k, a = (v - q * x) / (2 * r);
         double e = Math.exp(p * t), f = Math.exp(q * t);
         return speed ? a * p * e + (x - a) * q * f : a * e + (x - a) * f;
      }
      // Under- and critically damped; sin(dt)/d becomes t when d is 0.
      double d = w * Math.sqrt(1 - z * z), c = Math.cos(d * t), s = Math.sin(d * t), n = d == 0 ? t : s / d;
      double e = Math.exp(-k * t), g = v + k * x, y = e * (x * c + g * n);
      // Product rule: the decay factor adds -k·y, and e times the derivative of the bracket adds
      // the rest; at time 0 this reduces to g - k·x, which is v.
      return speed ? e * (g * c - x * d * s) - k * y : y;
   }
}
