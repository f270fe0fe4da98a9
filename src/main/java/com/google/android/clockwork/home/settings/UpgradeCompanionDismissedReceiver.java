package com.google.android.clockwork.home.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.content.CwPrefs;

/**
 * Receives the dismissal of the "update the companion app" stream card and records the companion
 * version it asked for, so the card is not posted again for that version.
 */
public class UpgradeCompanionDismissedReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    if (!"com.google.android.clockwork.action.UPGRADE_COMPANION_DISMISSED".equals(intent.getAction())) {
      return;
    }
    CwPrefs.DEFAULT
        .get(context)
        .edit()
        .putInt(
            "com.google.android.clockwork.home.util.UpgradeCompanion.version",
            UpgradeCompanionUtil.getUpgradeCompanionVersion(context))
        .apply();
  }
}
