package unnamed;

public final class StringOps {
   public static CharSequence trim(CharSequence text) {
      return text.toString().strip();
   }

   public static boolean isBlank(CharSequence text) {
      return text.toString().isBlank();
   }

   /**
    * defaults: mask of the arguments left at their default; callers leave the start index (bit 1),
    * so the search starts at 0.
    */
   public static int indexOf(int defaults, CharSequence text, String part, boolean ignoreCase) {
      String s = text.toString();

      for(int i = 0; i + part.length() <= s.length(); ++i) {
         if (s.regionMatches(ignoreCase, i, part, 0, part.length())) {
            return i;
         }
      }

      return -1;
   }

   /**
    * The head of a raw reply, short enough for a message.
    */
   public static String shorten(String raw) {
      return raw.length() <= 100 ? raw : raw.substring(0, 100) + "...";
   }
}
