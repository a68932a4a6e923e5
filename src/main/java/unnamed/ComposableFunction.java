/*
 * A body that Composer.call runs with its argument, the composer and the change flags.
 */
package unnamed;

public interface ComposableFunction {
   Object invoke(Object arg, Object composer, Object changed);
}
