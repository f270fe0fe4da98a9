/*
 * Handles a calendar change broadcast by logging where it came from and running a calendar sync
 * off the main thread under a wake lock. inject must run first, because both providers are read
 * right after it. The sync task is wrapped together with the wake lock so the lock can be released
 * when the work ends, and the one-minute timeout bounds how long it can be held otherwise.
 */
package com.google.android.clockwork.sysui.experiences.calendar.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.BaseCalendarEventReceiver;
import unnamed.CalendarSync;
import unnamed.CalendarSyncRunnable;
import unnamed.ChannelStore;
import unnamed.ComponentRegistry;
import unnamed.EventLogger;
import javax.inject.Provider;
import unnamed.LogEvent;
import unnamed.LogUtil;
import unnamed.NamedTask2;
import unnamed.WakeLockRunnable;

public class CalendarEventReceiver extends BaseCalendarEventReceiver {
    public Provider loggerProvider;
    public Provider calendarSyncProvider;

    @Override
    public final void onReceive(Context context, Intent intent) {
        inject(context);
        LogUtil.debugFormat("CalendarEventReceiver", "Received intent with URI: %s", intent.getData());
        ((EventLogger) this.loggerProvider.get()).logEvent(intent.getComponent() != null ? LogEvent.CALENDAR_REFRESH_FROM_EXPLICIT_INTENT : LogEvent.CALENDAR_REFRESH_FROM_CONTENT_PROVIDER);
        CalendarSync calendarSync = (CalendarSync) this.calendarSyncProvider.get();
        Executor executor = ((ChannelStore) ComponentRegistry.INSTANCE.get(context)).getExecutor();
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        Preconditions.checkNotNull(powerManager);
        // Partial wake lock, held for at most one minute while the sync runs.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, "wake:CalendarEventReceiver");
        // Without reference counting, a single release call drops the lock however many times it
        // was acquired.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(TimeUnit.MINUTES.toMillis(1L));
        // onReceive returns right away, and the sync runs later on the executor taken from the
        // component registry.
        executor.execute(new NamedTask2("CalendarEventReceiver", new WakeLockRunnable(wakeLock, new CalendarSyncRunnable(calendarSync))));
    }
}
