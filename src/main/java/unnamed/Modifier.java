/*
 * Immutable layout settings: every change returns a new Modifier, so EMPTY and other shared
 * instances are never altered.
 */
package unnamed;

/** How Renderer lays out its view. */
public final class Modifier {
   public static final Modifier EMPTY = new Modifier(0, 0, 0, 0, 0);
   /** Share of the parent's width. */
   public final float fraction;
   /** Where the view sits across its parent. */
   public final int gravity;
   /** Padding on each side, dp. */
   public final float spacing;
   /** Background ARGB and corner radius (dp). */
   public final int color;
   public final float radius;

   public Modifier(float fraction, int gravity, float spacing, int color, float radius) {
      this.fraction = fraction;
      this.gravity = gravity;
      this.spacing = spacing;
      this.color = color;
      this.radius = radius;
   }

   /**
    * Adds to the spacing instead of replacing it: EMPTY.padding(12).padding(4) has spacing 16.
    */
   public Modifier padding(float spacing) {
      return new Modifier(this.fraction, this.gravity, this.spacing + spacing, this.color, this.radius);
   }
}
