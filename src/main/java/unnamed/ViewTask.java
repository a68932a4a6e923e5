/*
 * Runnable that stores a view and a kind byte; run acts only for one kind and does nothing for any
 * other.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewTask implements Runnable {
   public final View view;
   public final byte kind;

   public ViewTask(View view, byte kind) {
      this.view = view;
      this.kind = kind;
   }

   @Override
   public final void run() {
      // Kind 10 shows the soft keyboard for the view.
      if (this.kind == 10) {
         ((InputMethodManager)this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
      }
   }
}
