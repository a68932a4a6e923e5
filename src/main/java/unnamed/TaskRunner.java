/*
 * Pairs a coroutine context with a TaskBody and stores both as given.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class TaskRunner {
   public final CoroutineContext context;
   public final TaskBody body;

   public TaskRunner(CoroutineContext context, TaskBody body) {
      this.context = context;
      this.body = body;
   }
}
