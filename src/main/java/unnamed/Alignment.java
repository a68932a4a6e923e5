/*
 * Wraps an android Gravity constant; CENTER and START are shared instances that Modifiers.padding
 * copies into a Modifier's gravity.
 */
package unnamed;

import android.view.Gravity;

public final class Alignment {
   public static final Alignment CENTER = new Alignment(Gravity.CENTER_HORIZONTAL);
   public static final Alignment START = new Alignment(Gravity.START);
   public final int gravity;

   public Alignment(int gravity) {
      this.gravity = gravity;
   }
}
