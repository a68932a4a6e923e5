/*
 * Checks spring animations built through VariantHolder on a 2-D vector moving from (0,0) to
 * (100,50) with zero start velocity. One test runs damping ratios below, at and above 1, checking
 * the start, the end, a numeric derivative, overshoot and settle time. The other checks the
 * per-dimension spec lookup and the threshold vector.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class AnimationSpecsTest {
   static final AnimVector F = new AnimVector(0, 0), T = new AnimVector(100, 50), R = new AnimVector(0, 0);

   static float x(VariantHolder h, long t) {
      return h.valueAt(t, F, T, R).get(0);
   }

   @Test
   public void springsMoveToTheTarget() {
      for (float damping : new float[] {0.3f, 1f, 3f}) {
         VariantHolder h = new VariantHolder(damping, 1500f, null);
         long end = h.duration(F, T, R), t = end / 8;
         assertTrue(end > 0 && end < 9000000000L);
         assertEquals(0, x(h, 0), 0);
         assertEquals(0, h.velocityAt(0, F, T, R).get(0), 1e-3);
         assertEquals(100, x(h, end), 0.01);
         assertTrue(x(h, t) > 10);
         float v = h.velocityAt(t, F, T, R).get(0);
         // This is a central difference over ±1 ms: the change in position divided by 0.002 s must
         // match the reported velocity within 2%.
         assertEquals((x(h, t + 1000000) - x(h, t - 1000000)) / 0.002f, v, Math.abs(v) / 50);
         assertEquals(h.velocityAt(end, F, T, R).get(0), h.endVelocity(F, T, R).get(0), 0);
         assertTrue(Math.abs(h.endVelocity(F, T, R).get(0)) < 0.01);
         float max = 0;
         for (t = 0; t < end; t += 1000000) max = Math.max(max, x(h, t));
         // Only the underdamped ratio 0.3 passes 100 by more than 0.01; ratios 1 and 3 approach
         // the target without overshooting.
         assertEquals(damping < 1, max > 100.01);
         // Doubling the stiffness raises w and the decay rate, so the spring settles sooner.
         assertTrue(new VariantHolder(damping, 3000f, null).duration(F, T, R) < end);
      }
   }

   @Test
   public void getAnswersPerKind() {
      VariantHolder each = new VariantHolder(new AnimVector(0.1f, 2f), 1f, 400f);
      assertEquals(2f, ((SpringFloatSpec) each.get(1)).visibilityThreshold, 0);
      VariantHolder one = new VariantHolder(1f, 400f);
      // A holder built with one damping ratio and stiffness returns the same spec object for every
      // index, even index 7.
      assertSame(one.get(0), one.get(7));
      assertSame(DefaultSpecs.spring, ((AnimationsSpec) new VariantHolder(1f, 1500f, null).value).specs);
      VariantHolder h = new VariantHolder(1f, 400f, new AnimVector(2f, 1e-4f));
      // With a y threshold of 1e-4, position at the reported duration lies within 1e-4 of 50.
      assertEquals(50, h.valueAt(h.duration(F, T, R), F, T, R).get(1), 1e-4);
   }
}
