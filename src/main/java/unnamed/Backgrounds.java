/*
 * Returns a copy of the modifier with the colour and the outline's radius put in.
 */
package unnamed;

public final class Backgrounds {
   public static Modifier background(Modifier modifier, int color, Outlines outline) {
      return new Modifier(modifier.fraction, modifier.gravity, modifier.spacing, color, outline.radius);
   }
}
