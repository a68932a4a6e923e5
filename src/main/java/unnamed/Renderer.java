/*
 * Draws a plain coloured block whose size and place come from its Modifier.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public final class Renderer {
   /** Draws a plain view: its padding makes its height, the fraction of the parent its width. */
   public static void render(Modifier modifier, Composer composer, int changed) {
      View view = new View(composer.root.getContext()) {
         @Override
         protected void onMeasure(int width, int height) {
            // Width is the spec's size times fraction, so 0.5 of 600 px is 300, and EMPTY's
            // fraction 0 gives 0; height ignores the spec.
            this.setMeasuredDimension((int)(MeasureSpec.getSize(width) * modifier.fraction), this.getPaddingTop() + this.getPaddingBottom());
         }
      };
      float density = view.getResources().getDisplayMetrics().density;
      // Spacing is in dp: 12 at density 2 gives 24 px on each side, so the view is 48 px tall.
      int padding = (int)(modifier.spacing * density);
      view.setPadding(padding, padding, padding, padding);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
      params.gravity = modifier.gravity;
      view.setLayoutParams(params);
      GradientDrawable background = new GradientDrawable();
      background.setColor(modifier.color);
      background.setCornerRadius(modifier.radius * density);
      view.setBackground(background);
      composer.draw(view);
   }
}
