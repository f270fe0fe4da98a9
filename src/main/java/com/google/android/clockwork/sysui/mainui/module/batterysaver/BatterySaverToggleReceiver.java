package com.google.android.clockwork.sysui.mainui.module.batterysaver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import unnamed.CustomDisplayUtil;
import unnamed.InjectingBatterySaverToggleReceiver;
import unnamed.PreferenceAccessor;
import unnamed.Shim;
import unnamed.WearEvent;
import unnamed.WearUtils;

/**
 * Handles the battery saver dialog answer. A confirmation broadcasts the opposite of the current
 * saver state, and a decline opens a battery saver screen.
 */
public class BatterySaverToggleReceiver extends InjectingBatterySaverToggleReceiver {
  public SharedPreferences preferences;
  public Shim eventLogger;
  PreferenceAccessor confirmedCount;

  @Override
  public final void onReceive(Context context, Intent intent) {
    inject(context);
    // Created on first receive, after inject has supplied the preferences.
    if (confirmedCount == null) {
      confirmedCount = WearUtils.intPreference(preferences, "dialog_confirmed_count");
    }
    // A missing "confirmed" extra counts as confirmed.
    if (intent.getBooleanExtra("confirmed", true)) {
      // The count grows only when saver was still off at the time of receipt.
      if (!CustomDisplayUtil.isBatterySaverOn(context)) {
        confirmedCount.set(((Integer) confirmedCount.get()) + 1);
      }
      if (intent.getBooleanExtra("is_from_bsm_notification", false)) {
        eventLogger.registerObserver(WearEvent.BATTERY_BSM_NOTIFICATION_ENABLED);
      }
      broadcastPowerSaveMode(context);

    } else {
      openBatterySaver(context);
    }
  }

  public static void broadcastPowerSaveMode(Context context) {
    Intent powerSaveModeIntent = new Intent("com.google.android.wearable.home.action.ENABLE_POWER_SAVE_MODE");
    // "enable" carries the inverse of the saver state read at send time.
    powerSaveModeIntent.putExtra("enable", !CustomDisplayUtil.isBatterySaverOn(context));
    context.sendBroadcast(powerSaveModeIntent);
  }

  public static void openBatterySaver(Context context) {
    Intent activityIntent;
    // API 30+ opens the settings battery saver screen. Before that, API 28+ watches with the
    // traditional watch mode feature enter that mode, and all others get the local confirmation
    // activity.
    activityIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new Intent("com.google.android.clockwork.settings.WEAR_BATTERY_SAVER") : (!(context.getPackageManager().hasSystemFeature("com.google.clockwork.hardware.traditional_watch_mode") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? new Intent(context,ToggleBatterySaverConfirmationActivity.class) : new Intent("com.google.android.clockwork.settings.ENTER_TWM"));
    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not an activity.
    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(activityIntent);
  }

}
