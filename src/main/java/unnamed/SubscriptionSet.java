/*
 * Puts a collection's elements into slots 0 onward and marks each filled slot in a metadata word
 * per group of eight.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * Byte s of metadata[g] is 0x80 when elements[g * 8 + s] is free, 0 when used. The trailing word
 * is never walked and the group before it has 7 slots.
 */
public final class SubscriptionSet {
   public final Object[] elements;
   public final long[] metadata;

   public SubscriptionSet(Collection distinct) {
      // For example, 10 elements give 3 metadata words and 16 element slots.
      this.metadata = new long[distinct.size() / 8 + 2];
      this.elements = new Object[this.metadata.length * 8 - 8];
      Arrays.fill(this.metadata, 0x8080808080808080L);
      int slot = 0;
      for(Object element : distinct) {
         this.elements[slot] = element;
         // The XOR clears the 0x80 flag of byte slot % 8 in word slot / 8. A long shift uses only
         // its low six bits, so slot 9 shifts by 72, which acts as 8.
         this.metadata[slot >> 3] ^= 0x80L << (slot++ << 3);
      }
   }
}
