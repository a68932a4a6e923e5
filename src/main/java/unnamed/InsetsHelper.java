/*
 * Holds a view and a byte kind fixed at construction, plus a targetView that can be set later.
 */
package unnamed;

import android.view.View;

public final class InsetsHelper {
   public final View view;
   public final byte kind;
   public View targetView;

   public InsetsHelper(View view, byte kind) {
      this.view = view;
      this.kind = kind;
   }
}
