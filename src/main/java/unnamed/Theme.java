/*
 * Immutable pair of values that labels read for styling; both fields are final.
 */
package unnamed;

/** A label style: text size in sp and ARGB colour. */
public final class Theme {
   public final float textSize;
   public final int color;

   public Theme(float textSize, int color) {
      this.textSize = textSize;
      this.color = color;
   }
}
