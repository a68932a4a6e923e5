/*
 * Marker type for the body that a TaskRunner holds; it declares no methods.
 */
package unnamed;

public interface TaskBody {
}
