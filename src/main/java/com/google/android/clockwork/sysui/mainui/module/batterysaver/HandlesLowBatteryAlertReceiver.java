/*
 * Broadcast receiver whose onReceive ignores every broadcast it is given.
 */
package com.google.android.clockwork.sysui.mainui.module.batterysaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HandlesLowBatteryAlertReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {}
}
