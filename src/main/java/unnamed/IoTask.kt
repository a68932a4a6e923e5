/*
 * Opens a connection to url, reads the whole response body as UTF-8 text and disconnects
 * afterwards, even when reading throws.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

/**
 * A blocking request run on an I/O dispatcher. Kind 3 (the one used) GETs url and returns the body
 * text, the body of an error status included.
 */
class IoTask(
    @JvmField val url: String,
    @JvmField val body: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Any status of 400 or above reads the error stream, which may be null; a missing
            // stream gives an empty string.
            val stream = if (connection.responseCode >= 400) connection.errorStream else connection.inputStream
            return stream?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
        } finally {
            connection.disconnect()
        }
    }
}
