/*
 * Coalesces bursts of calendar data events. The first event arms a five-second wakeup alarm, and
 * the alarm's broadcast reaches the inner receiver. The receiver announces the change on the
 * calendar content URI and clears the flag. Both paths lock on the receiver object, so the flag is
 * always read and written under one monitor. Events that arrive while the flag is set add nothing,
 * because the pending alarm covers them.
 */
package com.google.android.clockwork.host;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.wearable.provider.WearableCalendarContract;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.gms.wearable.DataEvent;

/**
 * The calendar sync listener the host's listener provider adds: throttles calendar data changes
 * into one provider-changed broadcast. Registers its receiver when constructed. destroy() must run exactly once for each instance,
 * because unregistering a receiver that is not registered throws IllegalArgumentException.
 */
public final class CalendarSyncListener implements SingleDataEventListener, BaseDispatchingWearableListenerService$StatefulListener {
    /**
     * True from the first data event until the alarm's broadcast is handled; guarded by the
     * receiver's monitor.
     */
    public boolean broadcastThrottled = false;
    private final AlarmManager mAlarmManager;
    private final Context mContext;
    public final CwEventLogger eventLogger;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (receiver) {
                context.sendBroadcast(new Intent(Intent.ACTION_PROVIDER_CHANGED, WearableCalendarContract.CONTENT_URI));
                context.getContentResolver().notifyChange(WearableCalendarContract.CONTENT_URI, null);
                // Cleared only after both notifications have gone out, so the next data event
                // schedules a fresh alarm.
                broadcastThrottled = false;
            }
        }
    };

    @Override
    public final void destroy() {
        this.mContext.unregisterReceiver(this.receiver);
    }

    public CalendarSyncListener(Context context) {
        this.mContext = context;
        // The string "alarm" is the value of Context.ALARM_SERVICE.
        this.mAlarmManager = (AlarmManager) this.mContext.getSystemService("alarm");
        this.eventLogger = CwEventLogger.getInstance(this.mContext);
        // The filter's action matches the intent the alarm broadcasts in onDataChanged, so each
        // fired alarm ends up in this receiver.
        context.registerReceiver(this.receiver, new IntentFilter("com.google.android.clockwork.home.calendar.ACTION_SYNC"));
    }

    public final void onDataChanged(DataEvent dataEvent) {
        synchronized (this.receiver) {
            if (!this.broadcastThrottled) {
                this.broadcastThrottled = true;
                if (Log.isLoggable("CalendarSyncListener", Log.DEBUG)) {
                    Log.d("CalendarSyncListener", "Setting up alarm for broadcasting");
                }
                // Example: an event at elapsed time 100000 ms sets the alarm for 105000 ms.
                // ELAPSED_REALTIME_WAKEUP counts time spent asleep and wakes the device.
                long elapsedRealtime = 5000 + SystemClock.elapsedRealtime();
                // With FLAG_UPDATE_CURRENT, request code 0 keeps reusing one PendingIntent.
                this.mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealtime, PendingIntent.getBroadcast(this.mContext, 0, new Intent("com.google.android.clockwork.home.calendar.ACTION_SYNC"), PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }
}
