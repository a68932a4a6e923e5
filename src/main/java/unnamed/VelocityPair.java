/*
 * Keeps one velocity tracker per axis, both created together with the pair.
 */
package unnamed;

public final class VelocityPair {
   public final AxisVelocityTracker xTracker = new AxisVelocityTracker();
   public final AxisVelocityTracker yTracker = new AxisVelocityTracker();
}
