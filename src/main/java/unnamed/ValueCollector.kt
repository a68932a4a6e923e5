/*
 * Receives values one at a time through a suspending emit.
 */
package unnamed

interface ValueCollector {
    suspend fun emit(value: Any?)
}
