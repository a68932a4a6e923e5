/*
 * Wraps a Sequence so that it can be iterated at most once, even across threads.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
   public final AtomicReference sourceRef;

   public OnceSequence(Sequence sequence) {
      this.sourceRef = new AtomicReference(sequence);
   }

   @Override
   public final Iterator iterator() {
      // getAndSet clears the reference atomically, so at most one iterator call receives the
      // source; every later call goes to Errors.fail.
      Sequence source = (Sequence)this.sourceRef.getAndSet(null);
      if (source != null) {
         return source.iterator();
      } else {
         Errors.fail("This sequence can be consumed only once.");
         return null;
      }
   }
}
