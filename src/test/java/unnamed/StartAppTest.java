/*
 * Launches MainActivity with native graphics and measures and lays out its window at the display
 * size. It then gathers the text of each shown TextView keyed by its screen y and draws the window
 * into a bitmap. The last check compares the trailing labels, joined by "|", with an expected
 * sequence.
 */
package unnamed;

import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: prints the labels top to bottom, saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
   @Test
   public void start() throws Exception {
      View decor = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
      int w = decor.getResources().getDisplayMetrics().widthPixels, h = decor.getResources().getDisplayMetrics().heightPixels;
      // OR-ing the size with EXACTLY builds the same value as MeasureSpec.makeMeasureSpec, because
      // the size stays in the low bits and the mode sits in the top bits.
      decor.measure(w | EXACTLY, h | EXACTLY);
      decor.layout(0, 0, w, h);
      // Sorting by y gives top-to-bottom order; labels on the same row share a key, and the one
      // found later replaces the earlier.
      TreeMap<Integer, CharSequence> labels = new TreeMap<>();
      find(decor, labels);
      labels.values().forEach(System.out::println);
      Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      String text = String.join("|", labels.values());
      // endsWith lets the labels above the listed ones vary, and the joined text serves as the
      // failure message.
      assertTrue(text, text.endsWith("Open PDF|A-|A+|Translate|Select|Cancel|OK|Cancel|Try again|Continue"));
   }

   static void find(View view, TreeMap<Integer, CharSequence> labels) {
      int[] at = new int[2];
      view.getLocationOnScreen(at);
      // isShown leaves out labels that are hidden themselves or sit inside a hidden parent.
      if (view instanceof TextView && view.isShown()) {
         labels.put(at[1], ((TextView)view).getText());
      }
      // The condition ends the loop at once for views that are not groups, so leaves recurse no
      // further.
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++) {
         find(((ViewGroup)view).getChildAt(i), labels);
      }
   }
}
