/*
 * Key objects for Composer.provide and consume, each matching only itself.
 */
package unnamed;

public final class Locals {
   /** Its value is a ResourcerContext. */
   public static final Key CONTEXT = new Key();
}
