package com.google.android.clockwork.home.ios;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;

/**
 * Starts the service that sends a polling RPC to request the time zone setting from the iOS
 * device when the Bluetooth mode is iOS. Otherwise disables the receiver and the service.
 */
public class TimeZoneSettingPollRequestReceiver extends BroadcastReceiver {
  /**
   * Runs on every matching broadcast. Outside iOS mode it turns itself off, so it acts at most
   * once there.
   */
  @Override
  public void onReceive(final Context context, Intent intent) {
    final BluetoothModeManager manager =
        (BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context);
    // Mode 2 is the iOS mode. Every other value disables both components instead of polling.
    if (manager.getBluetoothModeStrict() == 2) {
      context.startService(new Intent(context,
          TimeZoneSettingPollRequestService.class));
    } else {
      // There is no point of leaving the receiver and service to remain
      // enabled if Bluetooth mode is not IOS. Disable receiver and service
      // in case when Bluetooth mode is not IOS.
      // Service disabling is required to ensure that IntentService
      // never ever get started.
      context.getPackageManager().setComponentEnabledSetting(
          new ComponentName(context,
              TimeZoneSettingPollRequestService.class),
          PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          PackageManager.DONT_KILL_APP);
      // Self disabling
      context.getPackageManager().setComponentEnabledSetting(
          new ComponentName(context, getClass()),
          PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          PackageManager.DONT_KILL_APP);
    }
  }
}
