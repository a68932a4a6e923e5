/*
 * Sets up the screen once in onCreate: a padded vertical LinearLayout becomes both the content and
 * the root of a Composer, which then runs two top-level groups.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public final class MainActivity extends Activity {
   @Override
   protected void onCreate(Bundle state) {
      super.onCreate(state);
      LinearLayout column = new LinearLayout(this);
      column.setOrientation(LinearLayout.VERTICAL);
      // These paddings are in pixels, not dp.
      column.setPadding(32, 32, 32, 32);
      this.setContentView(column);
      Composer composer = new Composer(column);
      Theme theme = new Theme(22, 0xFF3F51B5);
      ResourcerContext context = new ResourcerContext(theme);
      // Provided before the calls, so any body that consumes Locals.CONTEXT finds it.
      composer.provide(Locals.CONTEXT, context);
      composer.call(new ActionLambda((byte)2), new CapturedInvoker(null, null, null, null, null, 0, (byte)1), 0);
      composer.call(new ActionLambda((byte)1), new CapturedInvoker(null, null, theme, context, null, 0, (byte)0), 0);
   }
}
