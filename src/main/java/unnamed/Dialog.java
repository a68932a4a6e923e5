/*
 * Has no state or methods; its instances are handed to composer groups as arguments.
 */
package unnamed;

public final class Dialog {
}
