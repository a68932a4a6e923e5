/*
 * Rewrites change flags before stored content runs again.
 */
package unnamed;

public final class ChangeFlags {
   /** Flags for a re-run of stored content: a "different" argument state (4) becomes unknown (0). */
   public static int updateChangedFlags(int flags) {
      // 5 has bits 4 and 1, and 5 & 6 is 4, so the result is 1; 6 gives 6 & 6 = 6 and stays as it
      // is.
      return (flags & 6) == 4 ? flags & ~6 : flags;
   }
}
