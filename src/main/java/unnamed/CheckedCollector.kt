/*
 * Wraps another collector and guards each emit: it fails once release has been called, or when the
 * calling coroutine context is not equal to the one given.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Passes values on to collector only from the coroutine context it was made in, until release.
 */
class CheckedCollector(
    private val collector: ValueCollector,
    private val context: CoroutineContext,
) : ValueCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Emit after the collector was released" }
        check(coroutineContext == context) { "Emit from another coroutine than the one collecting" }
        collector.emit(value)
    }

    /**
     * One-way: nothing resets released, so every later emit fails.
     */
    fun release() {
        released = true
    }
}
