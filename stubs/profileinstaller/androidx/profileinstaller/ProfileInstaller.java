// Stand-in for androidx.profileinstaller.ProfileInstaller (not served on Maven Central): the result codes the app reads.
package androidx.profileinstaller;

/**
 * Holds only result codes; the library class also has writeProfile.
 */
public final class ProfileInstaller {
   public static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;
   public static final int RESULT_IO_EXCEPTION = 7;
   public static final int RESULT_PARSE_EXCEPTION = 8;
}
