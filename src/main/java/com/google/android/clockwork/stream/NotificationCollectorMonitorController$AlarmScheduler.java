/*
 * Bundles the alarm service, a context and a main-looper handler so the monitor can set an alarm
 * for its next check and post that check on the main thread.
 */
package com.google.android.clockwork.stream;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Helper class for scheduling a wake-up from sleep. */
final class NotificationCollectorMonitorController$AlarmScheduler {
    public final Handler handler;
    public final AlarmManager alarmManager;
    public final Context context;

    NotificationCollectorMonitorController$AlarmScheduler(AlarmManager alarmManager, Context context) {
      this.handler = new Handler(Looper.getMainLooper());
      this.alarmManager = alarmManager;
      this.context = context;
    }
}
