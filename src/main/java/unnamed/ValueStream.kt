/*
 * run suspends while delivering values to a collector; isDisposed reports whether the stream was
 * disposed.
 */
package unnamed

interface ValueStream {
    fun isDisposed(): Boolean

    suspend fun run(collector: ValueCollector)
}
