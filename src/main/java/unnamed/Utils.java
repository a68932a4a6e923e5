/*
 * Copies a collection into an array following the Collection.toArray contract, and builds a row
 * Modifier from another modifier.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class Utils {
   /**
    * Copies through the collection's iterator, so a collection may call this from its own toArray.
    */
   public static Object[] toArray(Collection collection) {
      return toArray(collection, new Object[0]);
   }

   public static Object[] toArray(Collection collection, Object[] destination) {
      int size = collection.size();
      // A destination that is large enough is filled in place. Otherwise a new array of the same
      // component type and exact size is made; for example, String[0] with three elements gives a
      // new String[3].
      Object[] result = destination.length >= size ? destination : (Object[])Array.newInstance(destination.getClass().getComponentType(), size);
      Iterator iterator = collection.iterator();

      for(int i = 0; i < size; ++i) {
         result[i] = iterator.next();
      }

      // When the array is longer than needed, the slot after the last element is set to null, as
      // Collection.toArray(T[]) specifies.
      if (result.length > size) {
         result[size] = null;
      }

      return result;
   }

   /** A row across the parent's width (fraction 1 when bit 0 of defaults is set), at the alignment's side. */
   public static Modifier row(Modifier modifier, float fraction, Alignment alignment, int defaults) {
      // Spacing, colour and radius are copied from the given modifier; only the fraction and
      // gravity come from the arguments.
      return new Modifier((defaults & 1) != 0 ? 1 : fraction, alignment.gravity, modifier.spacing, modifier.color, modifier.radius);
   }
}
