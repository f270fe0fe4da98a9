/*
 * Forwards every change of the global battery_saver_mode setting, delivered on the Handler given
 * at construction, to the owning BatteryStateManager, which rereads and compares the value.
 */
package com.google.android.clockwork.sysui.common.power;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class BatteryStateManager$BatterySaverModeSettingsObserver extends ContentObserver {
  final BatteryStateManager stateManager;

  public BatteryStateManager$BatterySaverModeSettingsObserver(BatteryStateManager stateManager, Handler handler) {
    super(handler);
    this.stateManager = stateManager;
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    stateManager.readBatterySaverMode();
  }
}
