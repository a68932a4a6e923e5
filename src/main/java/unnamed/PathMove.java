/*
 * A path step holding one target point, x and y, fixed at construction.
 */
package unnamed;

public final class PathMove {
   public final float x;
   public final float y;

   public PathMove(float x, float y) {
      this.x = x;
      this.y = y;
   }
}
