// Stand-in for androidx.profileinstaller.ProfileInstallReceiver (not served on Maven Central). No
// profile can be written here, so the install-profile broadcast is answered, through the app's own
// callback, with "baseline profile not found".
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.io.FileNotFoundException;
import unnamed.VariantHolder;

public class ProfileInstallReceiver extends BroadcastReceiver {
   public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

   @Override
   public void onReceive(Context context, Intent intent) {
      // Only this action is handled and no profile is ever written, whereas the library receiver
      // tries to write one.
      if (ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
         new VariantHolder(this, (byte)2).reportResult(ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND, new FileNotFoundException("No baseline profile in this build"));
      }
   }
}
