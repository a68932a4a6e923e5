/*
 * A one-method interface turning packed positions from screen to local space.
 */
package unnamed;

public interface PositionMapper {
   /** Maps a packed screen position to the widget's local coordinates. */
   long toLocal(long position);
}
