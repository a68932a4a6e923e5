/*
 * Static helpers that return changed copies of a Modifier.
 */
package unnamed;

public final class Modifiers {
   public static final float DEFAULT_SPACING = 12;

   /** Keeps the view to the alignment's side of the padded space (the later alignment holds). */
   public static Modifier padding(Modifier modifier, Alignment alignment) {
      // Only gravity changes; fraction, spacing, colour and radius are copied over.
      return new Modifier(modifier.fraction, alignment.gravity, modifier.spacing, modifier.color, modifier.radius);
   }
}
