/*
 * Has no state or methods; Dialogs.content takes one as an argument.
 */
package unnamed;

public final class Scheme {
}
