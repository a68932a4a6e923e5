/*
 * Holds a LinkedHashMap whose ordering is fixed by kind: kind 1 keeps insertion order, and any
 * other value builds an access-ordered map with initial capacity 0 and load factor 0.75.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedCache {
   public final LinkedHashMap entries;

   public OrderedCache(byte kind) {
      switch (kind) {
         case 1:
            this.entries = new LinkedHashMap();
            break;
         default:
            this.entries = new LinkedHashMap(0, 0.75F, true);
      }

   }
}
