/*
 * Mirrors the enable receiver: on the wet-mode-ended broadcast it logs the change and ends wet
 * mode. It acts only while the module records wet mode as on, so an end broadcast arriving while
 * off does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EndWetModeReceiver extends BroadcastReceiver {
  public EndWetModeReceiver(WetModeModule module) {
    this.module = module;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("com.google.android.clockwork.actions.WET_MODE_ENDED".equals(intent.getAction()) && module
        .wetModeOn) {
      CustomDisplayUtil.logUserUpdate("WetModeModule", "Touch Lock", "DISABLED");
      module.endWetMode();
    }
  }

  final WetModeModule module;
}
