/*
 * Exercises SnapshotStateList under Robolectric. It checks each list operation against the
 * expected contents, that writes which change nothing leave the head record untouched, a Parcel
 * round trip through CREATOR, and a nested snapshot that keeps the value it was taken with.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnapshotStateListTest {
   @Test
   public void writesShowInReads() {
      SnapshotStateList l = new SnapshotStateList();
      l.add("b");
      l.add(0, "a");
      l.addAll(List.of("c", "d", "e"));
      // The contents become [a, x, x, b, c, d, e]; removing one "x" and then index 1 leaves [a, b,
      // c, d, e].
      l.addAll(1, List.of("x", "x"));
      assertTrue(l.remove("x"));
      assertEquals("x", l.remove(1));
      assertEquals("a", l.set(0, "A"));
      // removeRange(3, 4) drops index 3 only, which is d, leaving [A, b, c, e].
      l.removeRange(3, 4);
      assertTrue(l.removeAll(List.of("c")));
      // After removing c the list is [A, b, e]; retainAll drops e, leaving [A, b].
      assertTrue(l.retainAll(List.of("A", "b", "s")));
      List sub = l.subList(1, 2);
      // The window [b] appends at its end, which is list index 2, giving [A, b, s]; set(0, "B")
      // then gives [A, B, s].
      sub.add("s");
      sub.set(0, "B");
      ListIterator it = l.listIterator();
      it.next();
      it.set("C");
      it.next();
      // next set index 0 to C, and a second next returned B; remove drops B, and add puts n at the
      // cursor, giving [C, n, s].
      it.remove();
      it.add("n");
      assertEquals(List.of("C", "n", "s"), l);
      assertEquals("s", l.subList(1, 3).get(1));
      assertEquals(3, l.size());
      assertTrue(l.contains("s"));
      assertEquals(2, l.indexOf("s"));
      assertEquals(0, l.lastIndexOf("C"));
      assertArrayEquals(new Object[] {"C", "n", "s"}, l.toArray(new String[0]));
      assertTrue(l.toString().startsWith("SnapshotStateList(value=[C, n, s])@"));
      Iterator i = l.iterator();
      i.next();
      l.clear();
      assertTrue(l.isEmpty());
      // clear changed the list after the iterator was made, so its next call throws.
      assertThrows(ConcurrentModificationException.class, i::next);
   }

   @Test
   public void unchangedWritesReturnEarly() {
      SnapshotStateList l = new SnapshotStateList(SmallList.EMPTY.plusAll(List.of("a", "b", "c")));
      StateRecord head = l.head;
      // None of these writes changes the contents, so each returns false.
      assertFalse(l.remove("z") || l.addAll(List.of()) || l.removeAll(List.of("z")) || l.retainAll(List.of("a", "b", "c")));
      assertEquals("a", l.set(0, "a"));
      assertSame(head, l.head);
      // The head record is the same object, and its write id is still 0, so no write created or
      // touched a record.
      assertEquals(0, head.writeId);
      // An end index past size 3 is rejected with IllegalArgumentException.
      assertThrows(IllegalArgumentException.class, () -> l.subList(2, 4));
   }

   @Test
   public void parcelRoundTrip() {
      SnapshotStateList l = new SnapshotStateList(SmallList.EMPTY.plusAll(List.of("a", 1)));
      Parcel p = Parcel.obtain();
      l.writeToParcel(p, 0);
      // Rewinding is needed so the creator reads from the start what writeToParcel wrote.
      p.setDataPosition(0);
      assertEquals(List.of("a", 1), SnapshotStateList.CREATOR.createFromParcel(p));
   }

   @Test
   public void nestedSnapshotKeepsItsView() {
      SnapshotStateList l = new SnapshotStateList(SmallList.EMPTY.plus("old"));
      Snapshot nested = SnapshotKt.currentSnapshot().takeNested(null);
      // The write is made outside the nested snapshot after it was taken, so the snapshot does not
      // see it.
      l.set(0, "new");
      Snapshot previous = nested.enter();
      SnapshotStateList made;
      try {
         assertEquals("old", l.get(0));
         // Inside the nested snapshot, a write to the existing list throws, while creating a new
         // list there succeeds.
         assertThrows(IllegalStateException.class, () -> l.add("x"));
         made = new SnapshotStateList(SmallList.EMPTY.plus("m"));
      } finally {
         // The previous snapshot is restored before disposal, and both steps run even if an
         // assertion fails.
         SnapshotKt.restore(previous);
         nested.dispose();
      }
      // Outside, the earlier write is visible, and the list made inside keeps its contents.
      assertEquals(List.of("new"), l);
      assertEquals(List.of("m"), made);
   }
}
