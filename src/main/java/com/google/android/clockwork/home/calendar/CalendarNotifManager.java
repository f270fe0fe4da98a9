/*
 * Holds what a calendar refresh needs — event source, alarm manager, session factory, card factory
 * and clock — as public final fields that CalendarEventService reads directly, plus debug times
 * that the service writes. It decides whether an event's reminder is due, looking back two minutes
 * from now, and prints the debug times on a state dump.
 */
package com.google.android.clockwork.home.calendar;

import com.google.common.base.Preconditions;
import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarEventsResolver;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.calendar.EventInstanceResolver;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class CalendarNotifManager implements Dumpable {
    /**
     * Each collaborator comes from its own context-based supplier, and the real clock comes from
     * DefaultClock.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public final Object createNewInstance(Context context) {
                    CalendarNotifManager notifManager = new CalendarNotifManager(
                            (EventInstanceResolver) CalendarEventsResolver.WEARABLE_INSTANCE.get(context),
                            (CalendarAlarmManager) CalendarAlarmManager.INSTANCE.get(context),
                            (CalendarStreamSessionFactory) CalendarStreamSessionFactoryImpl.INSTANCE.get(context),
                            (CalendarCardFactory) CalendarCardFactory.INSTANCE.get(context),
                            (MonotoneClock) DefaultClock.INSTANCE.get(context));
                    return notifManager;
                }
            }, "CalendarNotifManager");
    /**
     * Two minutes, 120000 ms: how far back a reminder can lie and still count as due.
     */
    private static final long ALARM_WINDOW_MS = TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES);
    public final CalendarAlarmManager alarmManager;
    public final CalendarCardFactory calendarCardFactory;
    public final CalendarStreamSessionFactory calendarStreamSessionFactory;
    public final MonotoneClock clock;
    public final DebugInfo debugInfo;
    public final EventInstanceResolver eventSource;

    CalendarNotifManager(EventInstanceResolver eventSource, CalendarAlarmManager alarmManager,
            CalendarStreamSessionFactory calendarStreamSessionFactory,
            CalendarCardFactory calendarCardFactory, MonotoneClock clock) {
        this.eventSource = Preconditions.checkNotNull(eventSource);
        this.alarmManager = Preconditions.checkNotNull(alarmManager);
        this.calendarStreamSessionFactory = Preconditions.checkNotNull(calendarStreamSessionFactory);
        this.calendarCardFactory = Preconditions.checkNotNull(calendarCardFactory);
        this.clock = Preconditions.checkNotNull(clock);
        debugInfo = new DebugInfo();
    }

    /**
     * A timed event is notifiable when its first reminder after now minus two minutes is at or
     * before now. For example, at 10:00:00 a reminder at 09:59:00 counts and one at 09:57:00 does
     * not. Long.MAX_VALUE, which the code treats as no reminder, is never at or before now.
     */
    static boolean isEventInNotifiableWindow(EventInstance event, long now) {
        boolean isPresent;
        if (!event.allDay) {
            long nextWakeUp = event.getFirstReminderAfter(now - ALARM_WINDOW_MS);
            isPresent = (nextWakeUp <= now);
            // Logs only when a reminder was found.
            if (Log.isLoggable("CwCal", Log.DEBUG) && nextWakeUp < Long.MAX_VALUE) {
                Log.d("CwCal",
                        String.format("CalNotifMgr:event %s alertTime=%s, notifiable: %s",
                                event.eventId, new Date(nextWakeUp), isPresent));
            }
        } else {
            // All-day events are never notifiable, so they never alert.
            isPresent = false;
        }
        return isPresent;
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean dumpAll) {
        writer.increaseIndent();
        DebugInfo debugInfo = this.debugInfo;
        writer.println(new StringBuilder(String.valueOf(debugInfo.createTime).length() + 15)
                .append("Creation time: ").append(String.valueOf(debugInfo.createTime)).toString());
        writer.println(new StringBuilder(String.valueOf(debugInfo.lastRefreshTime).length() + 19)
                .append("Last refresh time: ").append(String.valueOf(debugInfo.lastRefreshTime)).toString());
        writer.println(new StringBuilder(String.valueOf(debugInfo.nextAlarmTime).length() + 17)
                .append("Next alarm time: ").append(String.valueOf(debugInfo.nextAlarmTime)).toString());
        writer.decreaseIndent();
    }

    /**
     * createTime is fixed when the manager is built, and the other two are written by
     * CalendarEventService on each refresh.
     */
    static final class DebugInfo {
        public final Date createTime = new Date();
        public Date lastRefreshTime;
        public Date nextAlarmTime;
    }
}
