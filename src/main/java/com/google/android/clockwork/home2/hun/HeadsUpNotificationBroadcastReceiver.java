/*
 * Turns any broadcast into a wakeful start of HeadsUpNotificationService, ignoring the intent's
 * contents; the wake lock is held until the service completes the intent.
 */
package com.google.android.clockwork.home2.hun;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Broadcast receiver that forwards to {@link HeadsUpNotificationService}.
 */
public class HeadsUpNotificationBroadcastReceiver extends WakefulBroadcastReceiver {
  @Override
  public void onReceive(final Context context, Intent intent) {
    startWakefulService(context, new Intent(context, HeadsUpNotificationService.class));
  }
}
