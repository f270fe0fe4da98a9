/*
 * Handles the tap on the eviction notification's action. A boolean extra picks the path: either
 * dismiss the "updateWearApp" notification and open the companion update screen, or dismiss
 * "reSyncWearAccount" and start account sync on the phone. Both paths clear the re-post flag in
 * the home preferences. The receiver unregisters itself afterwards, and the static factory builds
 * the broadcast that reaches it.
 */
package com.google.android.clockwork.wcs.accounts.griffin;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.accountsync.AccountSyncPhoneActivityStarter;
import com.google.android.clockwork.home.common.prefs.HomePrefs;

public final class CancelNotificationBroadcastReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    SharedPreferences preferences = HomePrefs.INSTANCE.get(context);
    if ("com.google.android.clockwork.wcs.CANCEL_NOTIFICATION".equals(intent.getAction())) {
      // Defaults to false, so an intent without the extra takes the resync path.
      boolean isCompanionUpgradeNeeded = intent.getBooleanExtra("isCompanionUpgradeNeeded", false);
      if (isCompanionUpgradeNeeded) {
        notificationManager.cancel("updateWearApp", 0);
        Intent updateCompanionIntent =
            new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(updateCompanionIntent);
      } else {
        notificationManager.cancel("reSyncWearAccount", 0);
        new AccountSyncPhoneActivityStarter(context).start(null);
      }
      // Clearing the flag stops later detection passes that evict nothing from posting the
      // notification again.
      preferences.edit().putBoolean("should_show_griffin_evicted_notif", false).apply();
    }
    // Runs for any action, so each dynamic registration handles at most one broadcast.
    context.unregisterReceiver(this);
  }

  public static PendingIntent createPendingIntent(
      Context context, boolean isCompanionUpgradeNeeded) {
    Intent intent = new Intent("com.google.android.clockwork.wcs.CANCEL_NOTIFICATION");
    intent.putExtra("isCompanionUpgradeNeeded", isCompanionUpgradeNeeded);
    // Extras are not part of PendingIntent identity, so calls with true and with false share one
    // PendingIntent. FLAG_UPDATE_CURRENT lets the latest call's extra win, and FLAG_ONE_SHOT lets
    // it fire only once.
    return PendingIntent.getBroadcast(
        context,
        0,
        intent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
