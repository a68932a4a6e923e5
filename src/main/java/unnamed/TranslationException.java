/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package unnamed;

public final class TranslationException extends Exception {
   public TranslationException(String message) {
      super(message);
   }
}
