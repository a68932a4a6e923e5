/*
 * A body taking only a composer and change flags, with no separate argument.
 */
package unnamed;

public interface ComposableInvoker {
   Object invoke(Object composer, Object changed);
}
