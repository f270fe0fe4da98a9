/*
 * Passes the keyguard-enabled flag from KEYGUARD_CHANGED broadcasts to
 * KeyguardStateModule.updateState, ignores other actions, and treats a missing extra as false.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives intents about keyguard changes. */
final class KeyguardChangeReceiver extends BroadcastReceiver {

  final KeyguardStateModule owner;

  public KeyguardChangeReceiver(KeyguardStateModule owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if ("com.google.android.clockwork.action.KEYGUARD_CHANGED".equals(intent.getAction())) {
      boolean booleanExtra = intent.getBooleanExtra("extra_keyguard_enabled", false);
      owner.updateState(booleanExtra);
    }
  }
}
