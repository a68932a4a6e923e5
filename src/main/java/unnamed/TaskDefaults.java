/*
 * Supplies the empty coroutine context as a shared default.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TaskDefaults {
   public static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;
}
