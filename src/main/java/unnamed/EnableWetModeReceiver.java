/*
 * Turns the enable-wet-mode broadcast into a start call on the module. It ignores other actions
 * and ignores the broadcast while wet mode is already on, so a repeated broadcast never restarts
 * it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EnableWetModeReceiver extends BroadcastReceiver {
  public EnableWetModeReceiver(WetModeModule module) {
    this.module = module;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("com.google.android.wearable.action.ENABLE_WET_MODE".equals(intent.getAction()) && !module
        .wetModeOn) {
      CustomDisplayUtil.logUserUpdate("WetModeModule", "Touch Lock", "ENABLED");
      // The intent is passed on so the module can read the relaunch component extra from it.
      module.startWetMode(intent);
    }
  }

  final WetModeModule module;
}
