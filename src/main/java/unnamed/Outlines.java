/*
 * Holds a corner radius that Backgrounds.background copies into a Modifier; DEFAULT is 8 dp.
 */
package unnamed;

/** A rounded rectangle: corner radius in dp. */
public final class Outlines {
   public static final Outlines DEFAULT = new Outlines(8);
   public final float radius;

   public Outlines(float radius) {
      this.radius = radius;
   }
}
