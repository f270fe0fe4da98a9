/*
 * Groups an alarm manager, a context and a main-looper handler, so the monitor controller can set
 * alarms and post delayed work from one object.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Simple wrapper around AlarmManager and other Android APIs. */
final class DefaultAlarmScheduler {
    public final AlarmManager alarmManager;
    public final Context context;
    public final Handler handler;

    public DefaultAlarmScheduler(AlarmManager alarmManager, Context context) {
        // The handler is tied to the main looper, so its callbacks run on the main thread
        // whichever thread builds this object.
        Handler handler = new Handler(Looper.getMainLooper());
        this.alarmManager = alarmManager;
        this.context = context;
        this.handler = handler;
    }
}
