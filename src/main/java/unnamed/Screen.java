/*
 * Composes the main screen as a single column of four groups.
 */
package unnamed;

public final class Screen {
   /** The main screen: one column of labels; bit 0 of changed forces them to redraw. */
   public static void content(Model model, Navigator navigator, Object third, Object fourth, Session session, Composer composer, int changed) {
      // The same Dialog goes to every group, and each group gets 16 plus bit 0 of changed.
      Dialog dialog = new Dialog();
      composer.startColumn();
      for (byte id : new byte[]{3, 7, 8, 9}) {
         composer.call(new ActionLambda(id), dialog, 16 | changed & 1);
      }

      composer.endColumn();
   }
}
