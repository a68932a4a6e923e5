/*
 * A path step holding one end point, x and y, fixed at construction.
 */
package unnamed;

public final class PathLine {
   public final float x;
   public final float y;

   public PathLine(float x, float y) {
      this.x = x;
      this.y = y;
   }
}
