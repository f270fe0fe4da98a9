package com.google.android.clockwork.home.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.util.Log;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

import java.util.concurrent.TimeUnit;

import unnamed.BackgroundExecutors;
import unnamed.BackgroundExecutorsImpl;
import unnamed.WakeLockRunnable;
import unnamed.WakefulExecutor;
import unnamed.NamedRunnable;
import unnamed.EventLogger;
import unnamed.LogEvent;
import unnamed.CalendarRefreshTask;

/**
 * Receives change notifications from the wearable calendar provider and refreshes calendar data
 * while holding a wake lock.
 */
public class CalendarEventReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter("android.intent.action.PROVIDER_CHANGED");
        filter.addDataScheme("content");
        // Only change notifications for content URIs under the wearable calendar provider's
        // authority match; a null port matches any port.
        filter.addDataAuthority("com.google.android.wearable.provider.calendar", null);
        return filter;
    }

    public final boolean isLocalBroadcast() {
        // Registered as a system-wide receiver, not through a local broadcast manager.
        return false;
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final String getPermission() {
        return null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Log.isLoggable("CwCal", Log.DEBUG)) {
            Log.d("CwCal", "CalendarEventReceiver received intent for URI: " + intent.getData());
        }
        // A provider broadcast carries no component, while an intent sent explicitly to this class
        // does, so the log can tell the two sources apart.
        LogEvent event =
                intent.getComponent() == null
                        ? LogEvent.WEAR_CALENDAR_REFRESH_FROM_CONTENT_PROVIDER
                        : LogEvent.WEAR_CALENDAR_REFRESH_FROM_EXPLICIT_INTENT;
        EventLogger.get(context).log(event);

        WakefulExecutor executor = new WakefulExecutor(
                ((BackgroundExecutorsImpl) BackgroundExecutors.INSTANCE.get(context)).getExecutor(),
                (PowerManager) context.getSystemService(Context.POWER_SERVICE));

        CalendarRefreshTask refreshTask = new CalendarRefreshTask(context);
        TimeUnit unit = TimeUnit.MINUTES;
        // The wake lock times out after one minute in case the task never releases it.
        PowerManager.WakeLock lock =
                executor.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:CalendarEventReceiver");
        // With reference counting off, a single release ends the hold, and the timed acquire still
        // caps it at one minute.
        lock.setReferenceCounted(false);
        lock.acquire(unit.toMillis(1L));
        // The lock is held before the task is queued, so the device cannot sleep between onReceive
        // returning and the task starting. WakeLockRunnable is handed the lock for the task.
        executor.executor.execute(new NamedRunnable("CalendarEventReceiver",
                new WakeLockRunnable(lock, "CalendarEventReceiver", refreshTask)));
    }
}
