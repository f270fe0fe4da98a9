/*
 * When a broadcast's password_set extra is false or missing, tells the module the keyguard is off
 * via updateState(false); a true extra changes nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives intents about password/passcode sets. */
final class PasswordSetReceiver extends BroadcastReceiver {

  final KeyguardStateModule owner;

  public PasswordSetReceiver(KeyguardStateModule owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!intent.getBooleanExtra("password_set", false)) {
      owner.updateState(false);
    }
  }
}
