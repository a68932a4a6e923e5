/*
 * Exposes one key/value pair stored in an ArrayStorage's flat array as a live Map.Entry. The key
 * sits at index and the value at index + 1, so reads and setValue go straight to the owner's
 * array.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry {
   public final ArrayStorage owner;
   public final int index;

   public ArrayMapEntry(ArrayStorage owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ArrayMapEntry)) {
         return false;
      } else {
         ArrayMapEntry entry = (ArrayMapEntry)other;
         // Equality needs another ArrayMapEntry with an equal key and value; hashCode uses only
         // the key, which stays consistent because equal entries have equal keys.
         return this.getKey().equals(entry.getKey()) && this.getValue().equals(entry.getValue());
      }
   }

   @Override
   public final Object getKey() {
      return this.owner.array[this.index];
   }

   @Override
   public final Object getValue() {
      return this.owner.array[this.index + 1];
   }

   @Override
   public final int hashCode() {
      return this.getKey().hashCode();
   }

   @Override
   public final Object setValue(Object newValue) {
      if (newValue == null) {
         // Null values are refused; a non-null value overwrites the owner's slot at index + 1, so
         // the change shows through the ArrayStorage as well.
         throw new NullPointerException("Key or value must not be null.");
      } else {
         Object oldValue = this.getValue();
         this.owner.array[this.index + 1] = newValue;
         return oldValue;
      }
   }
}
