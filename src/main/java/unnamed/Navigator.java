/*
 * Has no state or methods; Screen.content takes one as an argument.
 */
package unnamed;

public final class Navigator {
}
