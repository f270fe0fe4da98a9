/*
 * Rebuilds the calendar event notifications and schedules its own next run. It queries event
 * instances from now and sorts each timed, unfinished event into a vibrant map when a reminder is
 * due, or a silent map otherwise. Both maps are keyed by a hash that serves as the notification
 * id. Those keys are compared with the posted cal_notif notifications: stale ones are cancelled,
 * vibrant ones are posted with vibration, and silent ones already showing are refreshed quietly.
 * Last, an exact alarm broadcasts UPDATE_EVENT_NOTIFICATIONS at the earliest reminder time, or
 * just after the query window if that comes sooner.
 */
package unnamed;

import com.google.common.collect.Sets;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.calendar.CalendarAlarmManager;
import com.google.android.clockwork.common.calendar.EventInstance;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EventNotificationUpdater implements Runnable {
    public final CalendarNotificationContext session;

    public EventNotificationUpdater(CalendarNotificationContext session) {
        this.session = session;
    }

    @Override
    public final void run() {
        CalendarNotificationContext calendarNotificationContext = this.session;
        // createdAt is the working now for both the query and the due check.
        long createdAt = calendarNotificationContext.clock.getCreatedAt();
        Date date = new Date(createdAt);
        LogUtil.debugFormat("CalendarNotifManager", "updateAllEventNotifications. now=%s", date);
        TilesBackendDataController tilesBackendDataController = calendarNotificationContext.notificationState;
        // The state object's generic fields carry the notification manager, the complication
        // updater, the logging shim and a second clock.
        NotificationManager notificationManager = (NotificationManager) tilesBackendDataController.context;
        ComplicationSourceUpdater complicationSourceUpdater = (ComplicationSourceUpdater) tilesBackendDataController.provider;
        Shim shim = (Shim) tilesBackendDataController.requester;
        Date sessionDate = new Date(((ElapsedTimes) tilesBackendDataController.store).getCreatedAt());
        HashMap vibrantEvents = new HashMap();
        HashMap silentEvents = new HashMap();
        Preconditions.checkNotNull(shim);
        // Reminder times for the refresh alarm are measured from this second clock's time, not
        // from createdAt.
        long time = sessionDate.getTime();
        LogUtil.debugLoggableFormat("CalendarNotifSession", "Creating session for %s", sessionDate);
        TimeWindow startingAt = TimeWindow.startingAt(date, 0);
        // Stays at Long.MAX_VALUE when no event contributes a time; the alarm then falls back to
        // the window end.
        long nextRefreshTime = Long.MAX_VALUE;
        for (EventInstance eventInstance : (List<EventInstance>) calendarNotificationContext.eventRepository.queryEventInstances(startingAt, true)) {
            Object[] logArgs = new Object[5];
            logArgs[0] = eventInstance.eventId;
            logArgs[1] = new Date(eventInstance.begin);
            logArgs[2] = new Date(eventInstance.end);
            logArgs[3] = eventInstance.allDay;
            logArgs[4] = eventInstance.reminders == null ? "" : eventInstance.reminders;
            LogUtil.debugFormat("CalendarNotifManager", "processing: eventId=%d, begin=%s, end=%s, allDay=%b, reminders=%s", logArgs);
            // All-day events, and events that ended before now, get no notification and do not
            // affect the alarm.
            if (!eventInstance.allDay) {
                if (createdAt <= eventInstance.end) {
                    // The reminder time is requested from two minutes before now, and if it is not
                    // after now the reminder is due. Example: now 600000 ms asks from 480000; a
                    // result of 570000 is due, 660000 is not.
                    long nextReminderTime = eventInstance.nextReminderTime(createdAt - CalendarNotificationContext.REMINDER_WINDOW_MILLIS);
                    if (nextReminderTime <= createdAt) {
                        nextRefreshTime = Math.min(nextRefreshTime, eventInstance.nextReminderTime(time));
                        // Keys come from WearUtils2.eventHashCode. Two instances with the same
                        // hash share a key, and the later one wins.
                        vibrantEvents.put(WearUtils2.eventHashCode(eventInstance), eventInstance);
                    } else {
                        nextRefreshTime = Math.min(nextRefreshTime, eventInstance.nextReminderTime(time));
                        silentEvents.put(WearUtils2.eventHashCode(eventInstance), eventInstance);
                    }
                }
            }
        }
        LogUtil.debugLoggable("CalendarNotifSession", "Committing session");
        ImmutableSet.Builder activeIdsBuilder = ImmutableSet.builder();
        for (StatusBarNotification statusBarNotification : notificationManager.getActiveNotifications()) {
            if ("cal_notif".equals(statusBarNotification.getTag())) {
                activeIdsBuilder.add(statusBarNotification.getId());
            }
        }
        // Posted ids that are not about to be posted again with vibration.
        ImmutableSet remainingIds = ImmutableSet.copyOf(Sets.difference(activeIdsBuilder.build(), vibrantEvents.keySet()));
        // Worked example: posted {1,2,3}, vibrant {2,4} and silent {3,5} give remaining {1,3},
        // update {3} and cancel {1}. Events 2 and 4 are posted with vibration; 5 is not posted
        // because it was not already showing.
        ImmutableSet idsToUpdate = ImmutableSet.copyOf(Sets.intersection(remainingIds, silentEvents.keySet()));
        // Posted ids that are now neither vibrant nor silent are cancelled.
        Iterator it = ImmutableSet.copyOf(Sets.difference(remainingIds, silentEvents.keySet())).iterator();
        while (it.hasNext()) {
            Integer eventId = (Integer) it.next();
            LogUtil.debugFormat("CalendarNotifSession", "Dismissing: eventId=%d", eventId);
            shim.logEvent(WearEvent.CALENDAR_STREAM_CARD_EXPIRE);
            notificationManager.cancel("cal_notif", eventId.intValue());
        }
        // The vibrant channel is created only when something will be posted to it. Every vibrant
        // event is posted, whether or not it already shows.
        if (!vibrantEvents.isEmpty()) {
            WearUtils2.createCalendarChannel("calendar_channel_vibrant", true, notificationManager);
            Iterator vibrantIterator = vibrantEvents.keySet().iterator();
            while (vibrantIterator.hasNext()) {
                Integer eventId = (Integer) vibrantIterator.next();
                LogUtil.debugFormat("CalendarNotifSession", "Ensuring present: eventId=%d", eventId);
                shim.logEvent(WearEvent.CALENDAR_STREAM_CARD_POST);
                WearUtils2.postCalendarNotification(eventId.intValue(), (EventInstance) vibrantEvents.get(eventId), true, notificationManager, complicationSourceUpdater);
            }
        }
        // Silent events only refresh notifications that are already posted; they never create new
        // ones.
        if (!idsToUpdate.isEmpty()) {
            WearUtils2.createCalendarChannel("calendar_channel_silent", false, notificationManager);
            Iterator updateIterator = idsToUpdate.iterator();
            while (updateIterator.hasNext()) {
                Integer eventId = (Integer) updateIterator.next();
                LogUtil.debugFormat("CalendarNotifSession", "Updating because present: eventId=%d", eventId);
                shim.logEvent(WearEvent.CALENDAR_STREAM_CARD_UPDATE);
                EventInstance eventInstance = (EventInstance) silentEvents.get(eventId);
                // idsToUpdate is a subset of silentEvents' keys, so this lookup finds an event.
                Preconditions.checkNotNull(eventInstance);
                WearUtils2.postCalendarNotification(eventId.intValue(), eventInstance, false, notificationManager, complicationSourceUpdater);
            }
        }
        Date refreshDate;
        if (nextRefreshTime < Long.MAX_VALUE) {
            refreshDate = new Date(nextRefreshTime);
        } else {
            refreshDate = null;
        }
        Calendar instance = GregorianCalendar.getInstance();
        instance.setTime(startingAt.end);
        // The window end plus one unit of field 14 is the latest time at which the alarm may fire.
        instance.add(14, 1);
        Date windowEnd = instance.getTime();
        // Refresh no later than just after the end of the queried window.
        if (refreshDate == null || !refreshDate.before(windowEnd)) {
            refreshDate = windowEnd;
        }
        CalendarAlarmManager alarmScheduler = calendarNotificationContext.alarmScheduler;
        Context context = (Context) alarmScheduler.context;
        Intent intent = new Intent("com.google.android.wearable.action.UPDATE_EVENT_NOTIFICATIONS");
        // The same action and request code give the same PendingIntent on each run, so scheduling
        // again replaces the earlier alarm rather than adding another.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, 201326592);
        ((AlarmManager) alarmScheduler.alarmManager).setExactAndAllowWhileIdle(0, refreshDate.getTime(), broadcast);
        // Each scheduled alarm increments a counter.
        alarmScheduler.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_SCHEDULED_REFRESH_ALARM);
        LogUtil.debugFormat("CalendarAlarmManager", "Scheduled calendar notifications refresh at %s", refreshDate);
    }
}
