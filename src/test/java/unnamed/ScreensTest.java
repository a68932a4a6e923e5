/*
 * Drives Composer on a LinearLayout under Robolectric. It checks that redrawing replaces views
 * within the same containers, and that skipping depends on changed arguments and flags. Each pass
 * calls composer.restart and then runs the same calls again; identity comparisons show which child
 * views were reused.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
   final LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
   final Composer composer = new Composer(root);

   ViewGroup column(int i) {
      return (ViewGroup)root.getChildAt(i);
   }

   @Test
   public void invokersRedrawInPlaceAndStyleFollowsMask() {
      Theme style = new Theme(20, 0xFFFF0000);
      // The style is provided through Locals.CONTEXT, so labels built below can pick up its
      // colour.
      composer.provide(Locals.CONTEXT, new ResourcerContext(style));
      View first = null;
      for (int pass = 0; pass < 2; pass++) {
         composer.restart();
         new CapturedInvoker(null, null, null, null, null, 0, (byte)1).invoke(composer, 0);
         new CapturedInvoker(null, null, null, null, null, 0, (byte)0).invoke(composer, 0);
         // Column sizes stay at 4 and 7 after the second pass, so rerunning replaces children
         // instead of appending more.
         assertEquals(4, column(0).getChildCount());
         assertEquals(7, column(1).getChildCount());
         // This asserts that the first child differs from the previous pass's, then records it. On
         // pass 0, first is still null.
         assertNotSame(first, first = column(0).getChildAt(0));
      }
      // ActionLambda 3 ("Open PDF") passes the style, 4 ("Select") leaves it out.
      assertEquals(style.color, ((TextView)first).getCurrentTextColor());
      assertNotEquals(style.color, ((TextView)column(1).getChildAt(1)).getCurrentTextColor());
   }

   View[] pass(int flags, Layout layout) {
      composer.restart();
      // Each pass draws the dialog into root child 0, then the layout into root child 1.
      composer.call(new ActionLambda((byte)5), new Dialog(), flags);
      composer.call(new ActionLambda((byte)0), layout, flags);
      return new View[]{root.getChildAt(0), root.getChildAt(1)};
   }

   @Test
   public void skipKeepsViewsUnlessForcedOrChanged() {
      Layout layout = new Layout(0xFF00FF00);
      View[] drawn = pass(16, layout);
      // Passing the same layout object with flags 16 returns the very same views, so both calls
      // were skipped.
      assertArrayEquals(drawn, pass(16, layout));
      // A new Layout object with the same colour counts as changed: the dialog's view is kept and
      // the layout's view is rebuilt.
      View[] next = pass(16, layout = new Layout(0xFF00FF00));
      assertSame(drawn[0], next[0]);
      assertNotSame(drawn[1], next[1]);
      // Flags 17 adds bit 0 to 16 and rebuilds both views, including the dialog, whose argument
      // did not change.
      View[] forced = pass(17, layout);
      assertNotSame(next[0], forced[0]);
      assertNotSame(next[1], forced[1]);
      // updateChangedFlags: "different" (4) back to unknown, the rest kept.
      assertEquals(25, ChangeFlags.updateChangedFlags(29));
      // 19 has no 4 bit, so it passes through unchanged.
      assertEquals(19, ChangeFlags.updateChangedFlags(19));
   }
}
