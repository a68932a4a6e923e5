/*
 * Suspending call that takes text and a target language, returns a string, and passes interim
 * strings to onProgress.
 */
package unnamed

interface Translator {
    suspend fun translate(text: String, targetLanguage: String, onProgress: (String) -> Unit): String
}
