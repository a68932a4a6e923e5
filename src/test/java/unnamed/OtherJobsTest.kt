/*
 * Runs under Robolectric and exercises several VariantHolder kinds: a value stream emitting into a
 * collector, result reporting from a profile-install receiver, showing and hiding the soft
 * keyboard, and building a region, a long list and a path. Ordered broadcasts let the final
 * receiver read back the result code. The main looper is idled so posted work has run before
 * anything is checked.
 */
package unnamed

import android.app.Activity
import android.content.*
import android.graphics.*
import android.os.Looper.getMainLooper
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.profileinstaller.ProfileInstallReceiver
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OtherJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun log() = ShadowLog.getLogsForTag("ProfileInstaller").last()
    /**
     * The block runs with the collector as its receiver, so emit inside it sends to whatever
     * collector run was given.
     */
    private fun stream(block: suspend ValueCollector.() -> Unit) = VariantHolder(block, 0.toByte())

    @Test
    fun valueStream() = runBlocking {
        val got = ArrayList<Any?>()
        val sink = object : ValueCollector { override suspend fun emit(value: Any?) { got.add(value) } }
        stream { emit(1); emit(2); emit(3) }.run(sink)
        // Emitting from a child coroutine launched inside the block throws IllegalStateException,
        // and 4 never reaches got.
        assertThrows(IllegalStateException::class.java) { runBlocking { stream { coroutineScope { launch { emit(4) } } }.run(sink) } }
        var kept: ValueCollector? = null
        runCatching { stream { kept = this; error("block fails") }.run(sink) }
        // A collector kept after its block failed throws IllegalStateException when used later, so
        // 5 is never added.
        assertTrue(runCatching { kept!!.emit(5) }.exceptionOrNull() is IllegalStateException)
        assertEquals(listOf(1, 2, 3), got)
    }

    private fun ordered(action: String): List<Any> {
        var code = 0
        app.sendOrderedBroadcast(Intent(action), null, object : BroadcastReceiver() {
            // The final receiver of an ordered broadcast sees the result code left by the
            // receivers before it.
            override fun onReceive(c: Context, i: Intent) { code = resultCode }
        }, null, 0, null, null)
        // Delivery is posted to the main looper, so idling runs it before the code and the log are
        // read.
        shadowOf(getMainLooper()).idle()
        // Returns the code, the log priority, the message and whether a throwable was logged, all
        // from the last ProfileInstaller log entry.
        return listOf(code, log().type, log().msg, log().throwable != null)
    }

    @Test
    fun installResult() {
        // With no baseline profile present, the stock receiver answers code 6 and logs an error
        // with that result's name and an exception attached.
        assertEquals(listOf(6, Log.ERROR, "RESULT_BASELINE_PROFILE_NOT_FOUND", true), ordered(ProfileInstallReceiver.ACTION_INSTALL_PROFILE))
        app.registerReceiver(object : ProfileInstallReceiver() {
            // Reporting result 1 through a holder wrapping the receiver sets code 1 and logs
            // success at debug level without a throwable.
            override fun onReceive(c: Context, i: Intent) = VariantHolder(this, 2.toByte()).reportResult(1, null)
        }, IntentFilter("t"), Context.RECEIVER_EXPORTED)
        assertEquals(listOf(1, Log.DEBUG, "RESULT_INSTALL_SUCCESS", false), ordered("t"))
        // A holder with no receiver can still log the compressed-profile diagnostic.
        VariantHolder(null, 2.toByte()).logCompressed()
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", log().msg)
    }

    @Test
    fun keyboard() {
        // The window is given focus before any focus or keyboard request is made.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        val field = EditText(activity).also(activity::setContentView)
        val input = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        // The looper is idled so that any posted focus or keyboard work has run before the state
        // is checked.
        VariantHolder(field, 13.toByte()).requestFocusAndShow()
        shadowOf(getMainLooper()).idle()
        assertTrue(field.isFocused && input.isSoftInputVisible)
        // hideKeyboard takes effect without idling the looper first.
        VariantHolder(field, 13.toByte()).hideKeyboard()
        assertFalse(input.isSoftInputVisible)
    }

    @Test
    fun regionLongListAndPath() {
        // IntBounds(1, 2, 3, 4) comes back as a Region whose bounds equal Rect(1, 2, 3, 4), with
        // left, top, right and bottom in the same order.
        assertEquals(Rect(1, 2, 3, 4), (VariantHolder(10.toByte()).apply { setBounds(IntBounds(1, 2, 3, 4)) }.value as Region).bounds)
        val list = VariantHolder(longArrayOf(7, 8)).value as LongArrayList
        // Only the first count entries are compared, because content may be longer than count.
        assertArrayEquals(longArrayOf(7, 8), list.content.copyOf(list.count))
        // A null array gives a list with count 0.
        assertEquals(0, (VariantHolder(null as LongArray?).value as LongArrayList).count)
        // Each call appends one element in call order: a move, a line, then a cubic.
        val path = VariantHolder(3.toByte()).apply { addMove(1f, 2f); addLine(3f, 4f); addCubic(5f, 6f, 7f, 8f, 9f, 10f) }.value as List<*>
        val (m, l, c) = Triple(path[0] as PathMove, path[1] as PathLine, path[2] as PathCurve)
        // The cubic's arguments are x1, y1, x2, y2, x3, y3 in order, so 5, 8 and 10 are its x1, y2
        // and y3.
        assertEquals(listOf(1f, 2f, 3f, 4f, 5f, 8f, 10f), listOf(m.x, m.y, l.x, l.y, c.x1, c.y2, c.y3))
    }
}
