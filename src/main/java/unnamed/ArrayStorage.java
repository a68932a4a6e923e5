/*
 * Holds that pair array in a public field that callers may read, write or replace.
 */
package unnamed;

/**
 * Keys and values side by side: key at an even index, its value right after it.
 */
public final class ArrayStorage {
   public Object[] array;

   public ArrayStorage(Object[] array) {
      this.array = array;
   }
}
