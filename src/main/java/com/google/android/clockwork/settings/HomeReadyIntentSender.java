/*
 * Schedules a one-shot ACTION_SET_HOME_READY broadcast that carries the retail mode flag and fires
 * 30 seconds after the call on the elapsed-realtime clock.
 */
package com.google.android.clockwork.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.concurrent.TimeUnit;

public final class HomeReadyIntentSender {

  private static final long HOME_READY_BROADCAST_DELAY_MS = TimeUnit.SECONDS.toMillis(30);

  public static void sendIntent(boolean inRetailMode, MonotoneClock clock, Context context) {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent("com.google.android.clockwork.settings.ACTION_SET_HOME_READY");
    intent.putExtra("retail_mode", inRetailMode);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
    // retail_mode extra. Setting an alarm with that same PendingIntent replaces any earlier
    // pending one.
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(
            context,
            /* requestCode= */ 0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    // ELAPSED_REALTIME_WAKEUP wakes the device and ignores wall-clock changes, and set allows the
    // system to deliver the alarm inexactly.
    alarmManager.set(
        AlarmManager.ELAPSED_REALTIME_WAKEUP,
        clock.getElapsedRealtimeMs() + HOME_READY_BROADCAST_DELAY_MS,
        pendingIntent);
  }
}
