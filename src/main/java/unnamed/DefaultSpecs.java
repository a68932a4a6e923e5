/*
 * Keeps one shared FloatSpecs instance for callers that need a default spec.
 */
package unnamed;

public final class DefaultSpecs {
   /**
    * The spring for damping ratio 1 and stiffness 1500, shared by every user.
    */
   public static final FloatSpecs spring = new VariantHolder(1f, 1500f);
}
