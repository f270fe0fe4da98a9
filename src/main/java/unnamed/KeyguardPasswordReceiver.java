/*
 * Handles only the screen-lock password broadcast. If the device is secure, it dismisses the
 * screen-lock notification and binds the off-body service with the password_set extra as 1 or 0.
 * Otherwise it unbinds any bound off-body service.
 */
package unnamed;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public final class KeyguardPasswordReceiver extends BroadcastReceiver {

  final CompanionHomeInitializer home;

  public KeyguardPasswordReceiver(CompanionHomeInitializer companionHomeInitializer) {
    this.home = companionHomeInitializer;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET"
        .equals(intent.getAction())) {
      if (((KeyguardManager) context.getSystemService("keyguard"))
          .isDeviceSecure()) {
        ((NotificationManager) context.getSystemService("notification"))
            .cancel("SCREEN_LOCK_NOTIFICATION", 1);
        // A missing extra counts as false and is passed on as 0.
        int booleanExtra = intent.getBooleanExtra("password_set", false) ? 1 : 0;
        this.home.bindOffBodyService(context, booleanExtra);
      } else {
        CompanionHomeInitializer companionHomeInitializer2 = this.home;
        ServiceConnection serviceConnection = companionHomeInitializer2.offBodyServiceConnection;
        // The field is cleared after unbinding, so a second insecure broadcast does not unbind the
        // same connection again.
        if (serviceConnection != null) {
          context.unbindService(serviceConnection);
          companionHomeInitializer2.offBodyServiceConnection = null;
        }
      }
    }
  }
}
