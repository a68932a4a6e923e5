/*
 * Wraps one untyped value together with a kind byte, and each method casts that value to the type
 * it needs. The secondary constructors pick the backing object for a kind: an LRU cache for
 * translation, a Region, a path-command list, pointer state, velocity trackers, spring specs, a
 * subscription manager and others. Callers must use only the methods that match the kind an
 * instance was built with, because a mismatched call fails its cast with ClassCastException. The
 * translation path runs translate, then translateChunk, then an IoTask on Dispatchers.IO, and
 * results are cached per target language.
 */
package unnamed

import android.content.Context
import android.graphics.Region
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VariantHolder(
    @JvmField var value: Any?,
    @JvmField val kind: Byte,
) : InstallResultCallback, Translator, ValueStream, FloatSpecs, VectorSpec {

    /**
     * Works from a cache keyed by target language and trimmed text, so "  hi " into "de" is stored
     * as "de|hi". A cache hit returns at once and never calls onProgress. Blank input returns ""
     * without caching. If any chunk throws, nothing is cached.
     */
    @Throws(UnsupportedEncodingException::class, TranslationException::class)
    override suspend fun translate(text: String, targetLanguage: String, onProgress: (String) -> Unit): String {
        val cache = value as LruMap<String, String>
        val words = text.trim()

        if (words.isEmpty()) return ""

        val cacheKey = "$targetLanguage|$words"
        cache.get(cacheKey)?.let { return it }

        val result = StringBuilder()

        // Chunks are translated one after another and joined with single spaces. onProgress gets
        // the whole text built so far, not just the newest chunk.
        for (chunk in TextChunks.split(words, 440)) {
            val translated = translateChunk(chunk, targetLanguage)

            if (result.isNotEmpty()) result.append(' ')

            result.append(translated)

            onProgress(result.toString())
        }

        val out = result.toString()

        cache.put(cacheKey, out)

        return out
    }

    @Throws(UnsupportedEncodingException::class, TranslationException::class)
    suspend fun translateChunk(
        text: String,
        targetCode: String
    ): String {
        // The chunk is URL-encoded so spaces, ampersands and non-ASCII text survive in the query,
        // and the source language is left for the service to detect.
        val query = URLEncoder.encode(text, "UTF-8")
        val url = "https://api.mymemory.translated.net/get?q=$query&langpair=Autodetect|$targetCode"

        // The IoTask result is cast to String, so a non-String result fails here with
        // ClassCastException rather than as a TranslationException.
        val raw = withContext(Dispatchers.IO, IoTask(url, null, 3.toByte())) as String

        // A body that is not a JSON object becomes a TranslationException that carries a shortened
        // copy of the raw response.
        val json = runCatching { JSONObject(raw) }.getOrNull()
            ?: throw TranslationException("Unreadable response (server said: " + StringOps.shorten(raw) + ")")

        // The status may come back as a number or as a numeric string: "200" parses to 200, and
        // anything else counts as 0, which is treated as a failure.
        val status = when (val s = json.opt("responseStatus")) {
            is Int -> s
            is String -> s.toIntOrNull() ?: 0
            else -> 0
        }
        val details = json.optString("responseDetails", "")

        if (status != 200) {
            // Order matters: a 403 status, or details that contain "limit" in any case, map to the
            // daily-limit message before 429 is checked. A status of 0 with blank details gives
            // "Translation failed (0)".
            val msg = when {
                status == 403 -> "MyMemory daily limit reached. Try again tomorrow, or use LibreTranslate."
                details.indexOf("LIMIT", ignoreCase = true) >= 0 -> "MyMemory daily limit reached. Try again tomorrow, or use LibreTranslate."
                status == 429 -> "Too many requests, please wait a moment."
                details.isBlank() -> "Translation failed ($status)"
                else -> details
            }
            throw TranslationException(msg)
        }

        val translated =
            json.optJSONObject("responseData")
                ?.optString("translatedText") ?: ""

        // A 200 status with a missing or blank translatedText is still an error, so callers never
        // receive an empty translation.
        if (translated.isBlank()) {
            throw TranslationException(
                "Empty response: " +
                        (if (details.isBlank()) "nothing to show" else details)
            )
        }

        return translated
    }

    /**
     * Requires a kind-10 holder; the Region is replaced by this single rectangle, not merged with
     * it.
     */
    fun setBounds(bounds: IntBounds) {
        (value as Region).set(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom
        )
    }

    override fun isDisposed(): Boolean = false

    /**
     * The suspend lambda runs with a CheckedCollector bound to the caller's coroutine context as
     * its receiver. release sits in finally so it runs even when the lambda throws or is
     * cancelled.
     */
    override suspend fun run(collector: ValueCollector) {
        val safe = CheckedCollector(collector, coroutineContext)
        try {
            (value as suspend ValueCollector.() -> Unit)(safe)
        } finally {
            safe.release()
        }
    }

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * These four methods require a kind-21 holder and simply forward to the wrapped
     * AnimationsSpec.
     */
    override fun valueAt(playTime: Long, initial: AnimVector, target: AnimVector, velocity: AnimVector): AnimVector =
        (value as AnimationsSpec).valueAt(playTime, initial, target, velocity)

    override fun duration(initial: AnimVector, target: AnimVector, velocity: AnimVector): Long =
        (value as AnimationsSpec).duration(initial, target, velocity)

    override fun velocityAt(playTime: Long, initial: AnimVector, target: AnimVector, velocity: AnimVector): AnimVector =
        (value as AnimationsSpec).velocityAt(playTime, initial, target, velocity)

    override fun endVelocity(initial: AnimVector, target: AnimVector, velocity: AnimVector): AnimVector =
        (value as AnimationsSpec).endVelocity(initial, target, velocity)

    /**
     * Kind 18 holds one spring per dimension and is indexed. Kind 19 holds one spring shared by
     * every index, and any other kind casts the value as a single FloatSpec, so index is ignored
     * in both of those cases.
     */
    override fun get(index: Int): FloatSpec = when (kind.toInt()) {
        18 -> (value as Array<SpringFloatSpec>)[index]
        19 -> value as SpringFloatSpec
        else -> value as FloatSpec
    }

    /**
     * A null view does nothing. A text editor, or any view in edit mode, takes focus itself.
     * Otherwise the hierarchy's focused view is used, with the content view as the last fallback.
     */
    fun requestFocusAndShow() {
        (value as View?)?.let { view ->
            val target = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            } ?: view.rootView.findViewById<View>(android.R.id.content)

            // The task is posted only when the target's window has focus, so it runs later on the
            // UI thread; without window focus nothing happens.
            if (target?.hasWindowFocus() == true) {
                target.post(ViewTask(target, 10.toByte()))
            }
        }
    }

    /**
     * A null view does nothing; flags 0 places no extra conditions on hiding.
     */
    fun hideKeyboard() {
        (value as View?)?.let {
            (it.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }


    /**
     * Codes without a mapping, such as 9, are logged with an empty message.
     */
    override fun reportResult(code: Int, error: Any?) {

        val info = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"

            else -> ""
        }

        // Only these three codes are logged as errors, and error is cast to Throwable there (null
        // is allowed). All codes are then stored on the receiver held in value.
        if (code == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
            || code == ProfileInstaller.RESULT_IO_EXCEPTION
            || code == ProfileInstaller.RESULT_PARSE_EXCEPTION
        ) {
            Log.e("ProfileInstaller", info, error as Throwable?)
        }else{
            Log.d("ProfileInstaller", info)
        }
        (value as ProfileInstallReceiver).resultCode = code
    }


    /**
     * Builds a holder with a null value; the Boolean is ignored and only selects this overload.
     */
    constructor(kind: Byte, unused: Boolean) : this(null, kind)

    /**
     * Any kind not listed, for example 2, falls back to a CopyOnWriteArrayList. Kind 4 chooses the
     * PlatformImpl variant by API level, 28 and up versus older.
     */
    constructor(kind: Byte) : this(
        when (kind.toInt()) {
            1 -> LruMap<String, String>(100, 0.75f, true)
            3 -> ArrayList<Any?>(32)
            4 -> if (
                Build.VERSION.SDK_INT >= 28
            ) {
                PlatformImpl(18.toByte())
            } else {
                PlatformImpl(19.toByte())
            }
            5 -> LongSparseMap()
            10 -> Region()
            22 -> VelocityPair()
            else -> CopyOnWriteArrayList<Any?>()
        },
        kind
    )

    /**
     * Kind 12 copies the given array into a new LongArrayList, so later changes to arr do not
     * reach the list; a null array gives an empty list.
     */
    constructor(arr: LongArray?) : this(null, 12) {
        val list: LongArrayList
        if (arr != null) {
            val elements = arr.copyOf()
            list = LongArrayList(elements.size)
            val start = list.count
            if (start < 0) {
                Throwers.indexOutOfBounds("")
            }
            if (elements.isNotEmpty()) {
                // The elements are inserted at position start, and capacity grows to the larger of
                // the needed end and 1.5 times the current size. For example, a capacity of 4 with
                // 10 elements gives max(10, 6) = 10.
                val end = elements.size + start
                var content = list.content
                if (content.size < end) {
                    content = content.copyOf(Math.max(end, content.size * 3 / 2))
                    list.content = content
                }
                val size = list.count
                // If start is not the current end, the existing tail is shifted right by the
                // inserted count before the new elements are copied in.
                if (start != size) {
                    content.copyInto(content, elements.size + start, start, size)
                }
                elements.copyInto(content, start, 0, elements.size)
                list.count += elements.size
            }
        } else {
            list = LongArrayList()
        }
        value = list
    }

    /**
     * Kind 18 gets one spring per dimension of the threshold vector, each using that dimension's
     * threshold.
     */
    constructor(visibilityThreshold: AnimVector, dampingRatio: Float, stiffness: Float) : this(
        Array(visibilityThreshold.size()) { i ->
            SpringFloatSpec(dampingRatio, stiffness, visibilityThreshold.get(i))
        },
        18
    )

    constructor(dampingRatio: Float, stiffness: Float) : this(
        SpringFloatSpec(dampingRatio, stiffness),
        19
    )

    /**
     * Kind 14. On API 30 and up the scrim is handled by an InsetsHelper that targets it; below
     * that it is wrapped in a kind-13 holder.
     */
    constructor(scrim: View) : this(
        if (
            Build.VERSION.SDK_INT >= 30) {
            InsetsHelper(scrim, 13.toByte()).apply {
                targetView = scrim
            }
        } else {
            VariantHolder(scrim, 13.toByte())
        },
        14
    )

    constructor(body: TaskBody) : this(
        TaskRunner(TaskDefaults.context, body),
        15
    )

    /**
     * Kind 21. With no threshold, damping 1 and stiffness 1500 the shared DefaultSpecs.spring is
     * reused. Otherwise a threshold gives per-dimension springs (kind 18), and no threshold gives
     * one shared spring (kind 19).
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) : this(
        AnimationsSpec(if (
            visibilityThreshold == null &&
            dampingRatio == 1f &&
            stiffness == 1500f
        ) {
            DefaultSpecs.spring
        } else {
            when {
                visibilityThreshold != null ->
                    VariantHolder(visibilityThreshold, dampingRatio, stiffness)

                else ->
                    VariantHolder(dampingRatio, stiffness)
            }
        }),
        21
    )

    /**
     * Both packed components must be strictly positive, and NaN fails too because NaN > 0 is
     * false. Each axis tracker is asked for its velocity with that axis's limit, and the two
     * results are packed together.
     */
    fun maxVelocity(input: Long): Long {
        val velocityPair = value as VelocityPair
        if (!(PackedVelocity.x(
                input
            ) > 0.0f &&
                    PackedVelocity.y(input) > 0.0f)
        ) {
            ArgumentChecks.fail(
                "maximumVelocity should be a positive value. You specified=" + PackedVelocity.describe(input)
            )
        }
        return Velocities.of(
            velocityPair.xTracker.velocity(
                PackedVelocity.x(input)
            ), velocityPair.yTracker.velocity(
                PackedVelocity.y(input)
            )
        )
    }

    /**
     * Requires a kind-3 holder; commands are kept in call order, so the add calls define the
     * path's order.
     */
    fun addCubic(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float
    ) {
        (value as ArrayList<Any?>).add(
            PathCurve(
                x1,
                y1,
                x2,
                y2,
                x3,
                y3
            )
        )
    }

    fun addMove(x: Float, y: Float) {
        (value as ArrayList<Any?>).add(PathMove(x, y))
    }

    fun addLine(x: Float, y: Float) {
        (value as ArrayList<Any?>).add(PathLine(x, y))
    }

    /**
     * The value maps pointer ids to their last down state and is updated in place, so successive
     * events must pass through the same holder in order.
     */
    fun rebuild(event: EventBundle, widget: PositionMapper): EventBundle {
        val previous = value as LongSparseMap
        val samples = event.data as ArrayList<PointerSample>
        val changes = LongSparseMap(samples.size)
        val size = samples.size
        for (i in 0 until size) {
            val sample = samples[i]
            val id = sample.id
            val last = previous.get(id) as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer seen for the first time reports its own uptime and position as the
            // previous values, with previousDown false.
            if (last == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = last.uptime
                previousDown = last.down
                // The previous position is stored in screen coordinates and converted through
                // widget when it is read, so the widget's current mapping is the one applied.
                previousPosition = widget.toLocal(last.position)
            }
            changes.put(
                sample.id,
                PointerChange(
                    sample.id,
                    sample.uptime,
                    sample.position,
                    sample.down,
                    sample.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    sample.type,
                    sample.history,
                    sample.scrollDelta,
                    sample.originalPosition,
                    sample.buttons,
                    sample.metaState
                )
            )
            // Only pointers that are still down are remembered for the next event.
            val down = sample.down
            if (down) {
                previous.put(id, PointerState(sample.uptime, sample.screenPosition, down))
            } else {
                previous.remove(id)
            }
        }
        // The result wraps the per-pointer changes together with the original event as kind 8.
        return EventBundle(changes, event, 8.toByte())
    }

    fun runAndWatch(
        channel: WatchChannel,
        block: () -> Any?
    ): Any? {
        // A null value marks a disposed manager.
        if (value == null) {
            StateChecks.fail(
                "Called runAndWatch on a manager that has been disposed of"
            )
        }

        var manager = value as SubscriptionManager

        // A single-channel manager that already serves a different channel is promoted. Every
        // subscription it holds is copied into a MultiChannelManager under the old channel, the
        // old manager is disposed, and value is replaced.
        if (manager is SingleChannelManager) {
            val promotable = manager

            if (promotable.channel != null &&
                promotable.channel != channel
            ) {
                val newManager = MultiChannelManager()
                val owner = promotable.channel
                if (owner == null) {
                    StateChecks.fail(
                        "promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second"
                    )
                }
                val subscriptions = promotable.subscriptions
                val entries = newManager.entries
                if (subscriptions == null) {
                    entries.add(ChannelSubscription(promotable.single, owner))
                } else {
                    // Walk the occupied slots of the set, eight metadata bytes per group.
                    val elements = subscriptions.elements
                    val metadata = subscriptions.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Groups before the last give (negative).inv() ushr 31 = 0, so
                                // count is 8. The last group gives (0).inv() ushr 31 = 1, so count
                                // is 7 and the loop stops after it.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A metadata byte below 128 marks an occupied slot, whose
                                    // element index is group*8 + slot.
                                    if ((word and 0xffL) < 128L) {
                                        entries.add(ChannelSubscription(elements[(group shl 3) + slot], owner))
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                newManager.applyChanges()

                promotable.dispose()

                value = newManager

                manager = newManager
            }
        }

        val observer = manager.readObserver(channel)
        val snapshot = SnapshotKt.currentSnapshot().takeNested(observer)

        manager.beginTracking(channel)

        // The previous snapshot is restored before the nested one is disposed, and both happen
        // even if block throws.
        val result = try {
            val previous = snapshot.enter()
            try {
                block()
            } finally {
                SnapshotKt.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }

        // Changes are applied only when block returns normally; an exception skips this step after
        // the snapshot cleanup.
        manager.applyChanges()

        return result
    }

}
