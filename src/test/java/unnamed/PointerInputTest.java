/*
 * Checks two pointer-input features under Robolectric. The first rebuilds batches of pointer
 * samples into per-pointer changes that remember each pointer's previous state. The second caps
 * tracked velocity by a per-axis maximum.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointerInputTest {
   final VariantHolder holder = new VariantHolder((byte)5);
   long t;

   /** One event at the next uptime; a pointer is {id, x, down}; screen = local + 10. */
   LongSparseMap send(int[]... pointers) {
      ArrayList list = new ArrayList();
      // Each event comes 10 uptime units after the previous one, so the first event is at 10.
      t += 10;
      for (int[] p : pointers)
         list.add(new PointerSample(p[0], t, Velocities.of(p[1], 0), Velocities.of(p[1] + 10, 10), p[2] == 1, 1, 0, null, 0, 0, 0, 0));
      // The conversion subtracts 10 from both coordinates, turning the screen position (x + 10,
      // 10) back into the local position (x, 0).
      EventBundle out = holder.rebuild(new EventBundle(list, null, (byte)0), s -> Velocities.of(PackedVelocity.x(s) - 10, PackedVelocity.y(s) - 10));
      assertEquals(8, out.kind);
      return (LongSparseMap)out.data;
   }

   static void check(LongSparseMap changes, long id, long uptime, float x, boolean down) {
      PointerChange c = (PointerChange)changes.get(id);
      assertEquals(uptime, c.previousUptime);
      assertEquals(Velocities.of(x, 0), c.previousPosition);
      assertEquals(down, c.previousDown);
   }

   @Test
   public void rebuildKeepsPointersStillDown() {
      // A pointer seen for the first time reports its own uptime and position as previous, with
      // previous down false.
      LongSparseMap c = send(new int[]{1, 1, 1}, new int[]{2, 2, 1});
      check(c, 1, 10, 1, false);
      check(c, 2, 10, 2, false);
      // At uptime 20, pointer 1's previous state is its sample from uptime 10: x 1, down.
      check(send(new int[]{1, 3, 1}, new int[]{2, 4, 1}), 1, 10, 1, true);
      // At uptime 30 pointer 1 lifts, and its previous state is from uptime 20 at x 3.
      check(send(new int[]{1, 5, 0}), 1, 20, 3, true);
      c = send(new int[]{1, 6, 1}, new int[]{2, 7, 1});
      // After lifting, pointer 1 counts as new again: its previous state is its own current sample
      // with down false.
      check(c, 1, 40, 6, false);
      // Pointer 2 was absent at uptime 30 but still down, so its previous state is the one kept
      // from uptime 20: x 4, down.
      check(c, 2, 20, 4, true);
   }

   @Test
   public void maxVelocityWithinLimit() {
      VariantHolder h = new VariantHolder((byte)22);
      VelocityPair pair = (VelocityPair)h.value;
      for (int i = 0; i < 10; i++) {
         pair.xTracker.add(i * 10, i * 5);
         pair.yTracker.add(i * 10, -i * 2);
      }
      // Samples rise 5 on x and fall 2 on y per 10 units; the expected velocities under a loose
      // limit are 500 and -200.
      assertEquals(Velocities.of(500, -200), h.maxVelocity(Velocities.of(1000, 1000)));
      // Each axis is clamped to its own limit and keeps its sign: 500 becomes 300, and -200
      // becomes -100.
      assertEquals(Velocities.of(300, -100), h.maxVelocity(Velocities.of(300, 100)));
      for (float[] bad : new float[][]{{0, 1}, {1, Float.NaN}}) {
         try {
            h.maxVelocity(Velocities.of(bad[0], bad[1]));
            fail();
         } catch (IllegalArgumentException e) {
            // A zero or NaN limit component is rejected, and the message quotes both values.
            assertEquals("maximumVelocity should be a positive value. You specified=(" + bad[0] + ", " + bad[1] + ")", e.getMessage());
         }
      }
   }
}
