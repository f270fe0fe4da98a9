package com.google.android.clockwork.home.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a request to turn off battery saver mode and forwards it, with its extras, as a
 * DISABLE_BATTERY_SAVER intent.
 */
public class BatterySaverToggleReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    BatteryChangeBroadcastReceiver disableBatterySaverReceiver =
        new BatteryChangeBroadcastReceiver(context);
    Intent batterySaverIntent =
        new Intent("com.google.android.clockwork.home.DISABLE_BATTERY_SAVER");
    // Copies every extra from the incoming intent so the DISABLE_BATTERY_SAVER handler sees the
    // same arguments the sender supplied.
    batterySaverIntent.putExtras(intent);
    disableBatterySaverReceiver.onReceive(context, batterySaverIntent);
  }
}
