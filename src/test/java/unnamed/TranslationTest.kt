/*
 * Checks VariantHolder.translate end to end, from pieces and progress callbacks through repeats,
 * blank input and service errors, then checks TextChunks.split on its own.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Needs the translation stand-in: run through stubs/translation/with-server.sh. */
class TranslationTest {
    /**
     * Null when block completes, else the TranslationException message; any other exception still
     * fails the test.
     */
    private suspend fun failure(block: suspend () -> Unit): String? =
        try { block(); null } catch (e: TranslationException) { e.message }

    // One flow, so the quota runs out last.
    @Test
    fun translatesInPiecesFromCacheAndReportsServiceErrors(): Unit = runBlocking {
        val holder = VariantHolder(1.toByte())
        val text = (1..150).joinToString(" ") { "word$it" }
        val progress = ArrayList<String>()

        // 1,091 characters come back as 3 space-joined pieces, one progress call each, and the
        // leading space and trailing newline are dropped.
        val out = holder.translate(" $text\n", "de") { progress += it }
        assertEquals(3, progress.size)
        assertTrue(progress[1].startsWith(progress[0] + " [de] ") && progress[2] == out)
        assertEquals(3, out.split("[de] ").size - 1)
        assertEquals(text, out.replace("[de] ", ""))

        // Neither the repeat nor the blank input adds a progress call.
        assertEquals(out, holder.translate(text, "de") { progress += it })
        assertEquals("", holder.translate(" \n ", "de") { progress += it })
        assertEquals(3, progress.size)

        assertEquals("'xyz' IS NOT A VALID TWO-LETTER TARGET LANGUAGE",
            failure { holder.translate("Hallo", "xyz") {} })
        // The number prefix keeps each text out of the cache, so at about 1,093 characters a call
        // the server's default quota of 5000 runs out within a few calls.
        val limit = failure { repeat(20) { holder.translate("$it $text", "fr") {} } }
        assertTrue(limit, limit!!.contains("daily limit reached"))
    }

    @Test
    fun chunksAreCutAtSpacesAndLongWordsAtMax() {
        // "aaa bb" fills 6 exactly, and the 9-letter word is cut after 6 so its rest "ddd" joins
        // "e".
        assertEquals(listOf("aaa bb", "cccc", "dddddd", "ddd e"), TextChunks.split("aaa bb cccc ddddddddd e", 6))
    }
}
