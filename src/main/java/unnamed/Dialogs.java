/*
 * Composes the dialog into the composer as one column of groups.
 */
package unnamed;

public final class Dialogs {
   static final Layout ROW = new Layout(0xFF4CAF50);

   /** The dialog: one column, the colour row over its labels; bit 0 of changed forces a redraw. */
   public static void content(Resolver resolver, Scheme scheme, Theme theme, ResourcerContext context, Params params, Composer composer, int changed) {
      // One instance is shared by all six label groups of this pass.
      Dialog dialog = new Dialog();
      composer.startColumn();
      // Each group gets 16 plus bit 0 of changed; the row group takes ROW and runs before the six
      // labels, which follow the order of the byte list.
      composer.call(new ActionLambda((byte)0), ROW, 16 | changed & 1);
      for (byte id : new byte[]{4, 5, 6, 10, 11, 12}) {
         composer.call(new ActionLambda(id), dialog, 16 | changed & 1);
      }

      composer.endColumn();
   }
}
