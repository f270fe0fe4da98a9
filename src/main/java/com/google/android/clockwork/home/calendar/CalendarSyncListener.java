/*
 * Coalesces bursts of calendar data events into one delayed change notification. The first event
 * after a dispatch sets mBroadcastThrottled and schedules an alarm. Later events are ignored until
 * that alarm's broadcast reaches mReceiver, which notifies observers of the wearable calendar URI
 * and clears the flag. The constructor registers the receiver, and destroy unregisters it.
 */
package com.google.android.clockwork.home.calendar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.wearable.provider.WearableCalendarContract;
import android.util.Log;

import com.google.android.clockwork.host.BaseDispatchingWearableListenerService$StatefulListener;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.gms.wearable.DataEvent;

/**
 * Listens for calendar data events and dispatches throttled calendar change notifications.
 */
public final class CalendarSyncListener implements BaseDispatchingWearableListenerService$StatefulListener,
        SingleDataEventListener {

    private static final String TAG = "CalendarSyncListener";
    private static final String ACTION_SYNC = "com.google.android.clockwork.home.calendar.ACTION_SYNC";
    /**
     * Delay from the first event of a burst to the dispatch. Example: events at 0 s, 1 s and 3 s
     * produce one alarm at 5 s and one notification.
     */
    private static final long BROADCAST_PERIOD_MS = 5000;

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the same lock as onDataChanged, so clearing the flag cannot interleave with an
            // event checking it.
            synchronized(mReceiver) {
                context.sendBroadcast(new Intent(Intent.ACTION_PROVIDER_CHANGED,
                        WearableCalendarContract.CONTENT_URI));
                context.getContentResolver().notifyChange(
                        WearableCalendarContract.CONTENT_URI, null);
                Log.i(TAG, "Calendar data updated and change notifications dispatched");
                // Cleared only after both notifications are sent; any event after this point
                // schedules a new alarm.
                mBroadcastThrottled = false;
            }
        }
    };

    public final AlarmManager mAlarmManager;
    public final Context mContext;
    public boolean mBroadcastThrottled = false;

    public CalendarSyncListener(final Context context) {
        mContext = context;
        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        context.registerReceiver(mReceiver, new IntentFilter(ACTION_SYNC));
    }

    @Override
    public void onDataChanged(DataEvent dataEvent) {
        synchronized (mReceiver) {
            if (!mBroadcastThrottled) {
                mBroadcastThrottled = true;
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Setting up alarm for broadcasting");
                }
                // Time since boot, matching ELAPSED_REALTIME_WAKEUP, so wall-clock changes do not
                // shift the delay, and the alarm wakes a sleeping device.
                long wallclock = SystemClock.elapsedRealtime();
                PendingIntent alarmIntent =
                        PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_SYNC),
                                PendingIntent.FLAG_UPDATE_CURRENT);
                mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, wallclock + BROADCAST_PERIOD_MS,
                        alarmIntent);
            }
        }
    }

    @Override
    public void destroy() {
        mContext.unregisterReceiver(mReceiver);
    }
}
