/*
 * Builds a new TextView on each call and puts it at the composer's current position, styled from
 * the Theme unless defaults marks the style as left out.
 */
package unnamed;

import android.widget.TextView;

public final class Controls {
   /** Draws a label. Bit 17 of defaults set: the style was left out. The other arguments are unused. */
   public static void create(String text, Object modifier, long color, long fontSize, Object weight, long letterSpacing, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Theme style, Composer composer, int changed, int changed1, int defaults) {
      TextView label = new TextView(composer.root.getContext());
      label.setText(text);
      if ((defaults & 0x20000) == 0) {
         // With one argument, setTextSize takes scaled pixels.
         label.setTextSize(style.textSize);
         label.setTextColor(style.color);
      }

      composer.draw(label);
   }
}
