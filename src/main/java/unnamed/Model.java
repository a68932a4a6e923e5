/*
 * Has no state or methods; Screen.content takes one as its first argument.
 */
package unnamed;

public final class Model {
}
