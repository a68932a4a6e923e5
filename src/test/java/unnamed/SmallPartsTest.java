/*
 * Checks several small helpers: a sequence that can be iterated once, an entry view over a flat
 * key-value array, a shared policy constant, the line-separator action, and OrderedCache's key
 * order for each type.
 */
package unnamed;

import static org.junit.Assert.*;

import java.security.AccessController;
import java.util.Arrays;
import kotlin.sequences.SequencesKt;
import org.junit.Test;

public class SmallPartsTest {
   @Test
   public void onceSequenceAndArrayMapEntry() {
      OnceSequence once = new OnceSequence(SequencesKt.sequenceOf(1, 2));
      assertEquals(Arrays.asList(1, 2), SequencesKt.toList(once));
      // The first toList consumed the sequence, so asking for another iterator throws.
      assertEquals("This sequence can be consumed only once.", assertThrows(IllegalStateException.class, once::iterator).getMessage());
      ArrayStorage storage = new ArrayStorage(new Object[] {"a", 1, "b", 2});
      ArrayMapEntry entry = new ArrayMapEntry(storage, 2);
      // Index 2 is an array index, so the key is array[2]. setValue returns the old value 2 and
      // writes 3 into array[3], the slot after the key.
      assertEquals(Arrays.asList("b", 2, 3), Arrays.asList(entry.getKey(), entry.setValue(3), storage.array[3]));
      // A null value is refused with NullPointerException.
      assertThrows(NullPointerException.class, () -> entry.setValue(null));
   }

   @Test
   public void sharedObjectsOrderAndSeparator() {
      assertSame(SharedPolicies.DEFAULT, SharedPolicies.DEFAULT);
      assertEquals(System.lineSeparator(), AccessController.doPrivileged(new LineSeparatorAction()));
      for (byte type = 0; type < 2; type++) {
         OrderedCache cache = new OrderedCache(type);
         cache.entries.put("a", 1);
         cache.entries.put("b", 2);
         cache.entries.get("a");
         // Type 1 keeps insertion order, while type 0 moves a read entry to the end, so reading a
         // puts it after b.
         assertEquals(type == 1 ? "[a, b]" : "[b, a]", cache.entries.keySet().toString());
      }
   }
}
