/*
 * A LinkedHashMap that trims itself after each insertion.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most capacity entries; with access order, the least recently used one is dropped first.
 */
public final class LruMap<K, V> extends LinkedHashMap<K, V> {
   public final int capacity;

   public LruMap(int capacity, float loadFactor, boolean accessOrder) {
      super(capacity, loadFactor, accessOrder);
      this.capacity = capacity;
   }

   @Override
   protected final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
      // LinkedHashMap checks this after each put. With capacity 2 and access order, putting a and
      // b, getting a, then putting c drops b.
      return this.size() > this.capacity;
   }
}
