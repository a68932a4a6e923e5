/*
 * Splits text from the front into pieces no longer than max, preferring to cut at a space.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextChunks {
   /**
    * Pieces of at most max characters, each cut at the last space that fits (the space is dropped,
    * so joining with ' ' gives the text back); a word longer than max is cut at max.
    */
   public static List<String> split(String text, int max) {
      List<String> pieces = new ArrayList();
      int start = 0;

      while(text.length() - start > max) {
         // The search runs backwards from start + max, so a space just past a full-length piece
         // still counts. For example, "ab cd" with max 2 gives "ab", then "cd".
         int cut = text.lastIndexOf(' ', start + max);
         // When there is no space inside the window, or only at its first character, the word is
         // cut at max instead of producing an empty piece.
         if (cut <= start) {
            pieces.add(text.substring(start, start + max));
            start += max;
         } else {
            pieces.add(text.substring(start, cut));
            start = cut + 1;
         }
      }

      pieces.add(text.substring(start));
      return pieces;
   }
}
