/*
 * Turns a list of time-based reminders published in a Wearable data item into exact wakeup alarms.
 * The constructor registers IosReminderAlarmReceiver for the reminder action. It also fetches any
 * existing item at the time info path and sends that result to a ResultDispatcher. Later events of
 * type 1 at that path feed scheduleReminders. That method turns each trigger time, given in
 * seconds, into a delay measured from the clock's getCreatedAt value and adds the delay to elapsed
 * realtime.
 */
package unnamed;


import com.google.android.gms.wearable.DataItem;
import android.util.Log;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHostUtil;

import com.google.android.clockwork.host.WearableHost;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
public final class IosReminderHandler implements DataListener
{
    private final AlarmManager alarmManager;
    /**
     * Its getCreatedAt value, in milliseconds, is the base that trigger times are checked against
     * and measured from.
     */
    private final ElapsedTimes clock;
    private final Context context;
    private final BroadcastReceiver receiver;
    private static final String TIME_INFO_PATH;
    
    static {
        TIME_INFO_PATH = WearableHostUtil.pathWithFeature("ios_reminders", "/time_info");
    }
    
    public IosReminderHandler(final ElapsedTimes clock, final Context context) {
        this.receiver = new IosReminderAlarmReceiver();
        this.clock = clock;
        this.context = context;
        this.alarmManager = (AlarmManager)context.getSystemService("alarm");
        context.registerReceiver(this.receiver, new IntentFilter("com.google.android.clockwork.now.action_ios_reminder"));
        WearableHost.setCallback(Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), WearableHostUtil.pathToWearUri(IosReminderHandler.TIME_INFO_PATH)), new ResultDispatcher(this, 5));
    }
    
    public final void onDataEvent(final DataItemBufferView dataEvent) {
        final String path = dataEvent.getItem().getUri().getPath();
        if (!path.equals(IosReminderHandler.TIME_INFO_PATH)) {
            final String value = String.valueOf(path);
            String concat;
            if (value.length() != 0) {
                concat = "Unrecognized data item path: ".concat(value);
            }
            else {
                concat = new String("Unrecognized data item path: ");
            }
            LogUtil.warn("IOSReminderHandler", concat);
            return;
        }
        // Only type 1 events schedule reminders; deletions and other types return early and leave
        // any alarms already set in place.
        if (dataEvent.getCount() != 1) {
            return;
        }
        LogUtil.debug("IOSReminderHandler", "Got time-based reminders info data item");
        this.scheduleReminders(dataEvent.getItem());
    }
    
    public final void scheduleReminders(final DataItem dataItem2) {
        // A missing reminders key leaves the list null, and the method returns without scheduling
        // anything.
        final Object reminders = ((DataMap)WearableHelper.fromDataItem(dataItem2).secondary).get("reminders");
        List m = null;
        if (reminders != null) {
            try {
                m = (ArrayList)reminders;
            }
            catch (ClassCastException ex) {
                // A value of another type is logged under DataMap's tag and treated like a missing
                // list.
                Log.w(DataMap.TAG, "Key reminders expected ArrayList<DataMap> but value was a " + reminders.getClass().getName(), ex);
            }
        }
        if (m == null) {
            return;
        }
        final int size = m.size();
        for (int i = 0; i < size; ++i) {
            // Each element is cast to DataMap; a reminder without trigger_time_sec reads as -1 and
            // is skipped by the check below.
            final DataMap dataMap2 = (DataMap)m.get(i);
            final String l = dataMap2.getString("reminder_id");
            final long e = dataMap2.getLong("trigger_time_sec", -1L);
            // Alarms are only set for reminders at least 30 seconds in the future.
            if (e == -1L || TimeUnit.SECONDS.toMillis(e) < this.clock.getCreatedAt() + TimeUnit.SECONDS.toMillis(30L)) {
                LogUtil.debugLoggableFormat("IOSReminderHandler", "Too late to set an alarm or there was no trigger time: %d", e);
            }
            else {
                LogUtil.debugLoggableFormat("IOSReminderHandler", "Setting alarm for reminderId %s at %d", l, e);
                // The package limits the broadcast to this app, and the extra carries the id that
                // the alarm receiver logs.
                final Intent putExtra = new Intent("com.google.android.clockwork.now.action_ios_reminder").setPackage(this.context.getPackageName()).putExtra("ios_reminder_id", l);
                // The request code is the reminder id hash, and FLAG_CANCEL_CURRENT is set,
                // so rescheduling an id replaces its earlier PendingIntent.
                final PendingIntent broadcast = PendingIntent.getBroadcast(this.context, l.hashCode(), putExtra, PendingIntent.FLAG_CANCEL_CURRENT);
                // Example: a trigger of 1000 s with getCreatedAt at 900000 ms gives a delay of
                // 100000 ms, so the alarm fires 100 s from now. With getCreatedAt at 980000, the
                // 30 second margin above rejects it instead.
                final long n = TimeUnit.SECONDS.toMillis(e) - this.clock.getCreatedAt();
                // Exact and allowed while idle, unlike the inexact polling alarm in
                // AltPollingService.
                this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, n + SystemClock.elapsedRealtime(), broadcast);
            }
        }
    }
}
