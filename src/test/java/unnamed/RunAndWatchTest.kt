/*
 * Checks runAndWatch on a VariantHolder that wraps a SingleChannelManager. The block's result is
 * returned, and the lists the block reads are recorded for the given channel. Reading under a
 * second channel turns the holder's value into a MultiChannelManager that keeps each read with its
 * channel. Failure paths are checked too.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class RunAndWatchTest {
    private val a = object : WatchChannel {}
    private val b = object : WatchChannel {}

    @Test
    fun recordsReadsPerChannelAndPromotes() {
        val manager = SingleChannelManager()
        val holder = VariantHolder(manager, 0)
        val l1 = SnapshotStateList()
        val l2 = SnapshotStateList()
        val l3 = SnapshotStateList()
        // The new lists are empty, so the block returns 0 + 0 + 7; only l1 and l2 are read.
        assertEquals(7, holder.runAndWatch(a) { l1.size + l2.size + 7 })
        // The subscription slots hold exactly the lists the block read; empty slots are null and
        // are filtered out.
        assertEquals(setOf(l1, l2), manager.subscriptions.elements.filterNotNull().toSet())
        holder.runAndWatch(b) { l3.isEmpty() }
        // After a run under a second channel, the holder's value has become a MultiChannelManager
        // whose entries pair each list with the channel that read it.
        val entries = (holder.value as MultiChannelManager).entries
        assertEquals(setOf(l1 to a, l2 to a, l3 to b), entries.map { it.element to it.owner }.toSet())
    }

    @Test
    fun throwingBlockRestoresSnapshotAndMissingManagerFails() {
        val before = SnapshotKt.currentSnapshot()
        val holder = VariantHolder(SingleChannelManager(), 0)
        assertThrows(ArithmeticException::class.java) { holder.runAndWatch(a) { throw ArithmeticException() } }
        // Even when the block throws, the current snapshot afterwards is the same object as
        // before.
        assertSame(before, SnapshotKt.currentSnapshot())
        // A holder with a null manager makes runAndWatch throw IllegalStateException with the
        // disposed message.
        val e = assertThrows(IllegalStateException::class.java) { VariantHolder(null, 0).runAndWatch(a) { 1 } }
        assertEquals("Called runAndWatch on a manager that has been disposed of", e.message)
    }
}
