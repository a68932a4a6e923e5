/*
 * Wraps one Theme; MainActivity provides it to the composer under Locals.CONTEXT.
 */
package unnamed;

public final class ResourcerContext {
   /** The label style. */
   public final Theme config;

   public ResourcerContext(Theme config) {
      this.config = config;
   }
}
