/*
 * Redraws today's calendar cards each time an intent arrives. It reads the clock once, queries
 * today's event instances, builds a card for each timed event that has not ended, and files it in
 * the session under ensurePresent when a reminder is due or keepIfPresent otherwise. It then
 * matches these against the "cal_notif" items already in the stream: it cancels the rest, posts
 * the due cards and re-posts only those other cards that are already shown. Last it sets one exact
 * alarm to CalendarEventReceiver for the next reminder or end time. onCreate must run first to
 * fetch the manager and init the stream wrapper, and the wakeful intent is released even when the
 * refresh throws.
 */
package com.google.android.clockwork.home.calendar;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.calendar.EventWindow;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.clockwork.stream.StreamClientWrapper$Callback;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CalendarEventService extends IntentService {
    /**
     * Null until onCreate runs. Read only inside the refresh callback.
     */
    public CalendarNotifManager calendarNotifManager;

    private final StreamClientWrapper streamClientWrapper = new StreamClientWrapper(this);

    public CalendarEventService() {
        super(CalendarEventService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        calendarNotifManager = (CalendarNotifManager) CalendarNotifManager.INSTANCE.get(this);
        // The wrapper is initialised before any intent is handled and destroyed in onDestroy
        // before the service itself.
        streamClientWrapper.init();
    }

    @Override
    public void onDestroy() {
        streamClientWrapper.destroy();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // The whole refresh runs inside the wrapper's callback, which supplies the StreamClient.
        streamClientWrapper.maybeBlockThenExecute(new StreamClientWrapper$Callback() {
            @Override
            public final void execute(StreamClient client) {
                // The finally block releases the wakeful intent even when the refresh throws.
                try {
                    if (Log.isLoggable("CwCal", Log.DEBUG)) {
                        Log.d("CwCal", new StringBuilder(String.valueOf(intent).length() + 53)
                                .append("CalendarEventService refreshing via received intent: ")
                                .append(String.valueOf(intent))
                                .toString());
                    }
                    CalendarNotifManager notifManager = calendarNotifManager;
                    // One reading of the clock serves every decision below, so all events are
                    // judged against the same instant.
                    long now = notifManager.clock.getCurrentTimeMs();
                    Date nowDate = new Date(now);
                    if (Log.isLoggable("CwCal", Log.DEBUG)) {
                        Log.d("CwCal", new StringBuilder(String.valueOf(nowDate).length() + 32)
                                .append("CalNotifMgr:refreshAllCards now=")
                                .append(String.valueOf(nowDate))
                                .toString());
                    }
                    // A new session per refresh, so the maps and nextWakeUp never carry over from
                    // an earlier run.
                    CalendarStreamSession session = notifManager.calendarStreamSessionFactory.create(client);
                    // The window covers today with no extra days. Its end is the alarm time used
                    // when no event offers an earlier wake-up.
                    EventWindow window = EventWindow.todayWithExtraDays(nowDate, 0);
                    for (EventInstance event : (List<EventInstance>) notifManager.eventSource
                            .queryCalendarEventInstances(
                                    window, true)) {
                        if (Log.isLoggable("CwCal", Log.VERBOSE)) {
                            Log.v("CwCal", new StringBuilder(String.valueOf(event).length() + 39)
                                    .append("CalNotifMgr:refreshAllCards:processing:")
                                    .append(String.valueOf(event))
                                    .toString());
                        }
                        // All-day events and events that already ended get no card
                        if (!event.allDay && now <= event.end) {
                            // The same flag both makes the card alert and picks the map it goes
                            // into.
                            boolean notifiable = CalendarNotifManager.isEventInNotifiableWindow(event, now);
                            StreamItemDataImpl data = notifManager.calendarCardFactory
                                    .createCard(event, notifiable).buildWithChangeLog(null);
                            StreamItem item = new StreamItem(notifManager.calendarCardFactory.createId(event), data);
                            // Only events that pass the filter above add to the wake-up time.
                            session.nextWakeUp = Math.min(session.nextWakeUp, session.getNextWakeUp(event));
                            if (notifiable) {
                                // Keys come from the same id generator as the stream items, so the
                                // set operations below match them by StreamItemIdAndRevision
                                // equality.
                                session.ensurePresent.put(session.eventIdGenerator.getId(event), item);
                            } else {
                                session.keepIfPresent.put(session.eventIdGenerator.getId(event), item);
                            }
                        }
                    }

                    if (Log.isLoggable("CalStreamSession", Log.DEBUG)) {
                        Log.d("CalStreamSession", "Committing session");
                    }
                    // Calendar cards currently in the stream that are no longer wanted
                    Set<StreamItemIdAndRevision> toDismiss = new HashSet<>();
                    // Collects the ids of all calendar cards now in the stream, whichever refresh
                    // posted them.
                    for (StreamItem item : (List<StreamItem>) session.streamClient
                            .getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0()) {
                        if ("cal_notif".equals(item.id.tag)) {
                            toDismiss.add(item.id);
                        }
                    }
                    Set<StreamItemIdAndRevision> toKeep = new HashSet<>();
                    // Cards that will be posted again are taken out of the dismiss set.
                    toDismiss.removeAll(session.ensurePresent.keySet());
                    Iterator<StreamItemIdAndRevision> iterator = toDismiss.iterator();
                    // Cards that are present but not due move from dismiss to keep. For example,
                    // with A, B and C in the stream, ensurePresent {A} and keepIfPresent {B, D}: C
                    // is cancelled, A is posted, B is re-posted, and D is never posted because it
                    // is not present.
                    while (iterator.hasNext()) {
                        StreamItemIdAndRevision id = iterator.next();
                        if (session.keepIfPresent.containsKey(id)) {
                            toKeep.add(id);
                            iterator.remove();
                        }
                    }
                    // Cancels run before any post in this refresh.
                    for (StreamItemIdAndRevision id : toDismiss) {
                        if (Log.isLoggable("CalStreamSession", Log.VERBOSE)) {
                            Log.v("CalStreamSession", new StringBuilder(String.valueOf(id).length() + 11)
                                    .append("Dismissing ").append(String.valueOf(id)).toString());
                        }
                        session.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_STREAM_CARD_EXPIRE);
                        session.streamClient.cancel(id);
                    }
                    for (StreamItem item : (Collection<StreamItem>) session.ensurePresent.values()) {
                        StreamItemIdAndRevision id = item.id;
                        if (Log.isLoggable("CalStreamSession", Log.VERBOSE)) {
                            Log.v("CalStreamSession", new StringBuilder(String.valueOf(id).length() + 17)
                                    .append("Ensuring present ").append(String.valueOf(id)).toString());
                        }
                        session.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_STREAM_CARD_POST);
                        // The id's notifKey is passed along, and the generator always sets it to
                        // null.
                        session.streamClient.post(item.data, id.id, id.notifKey);
                    }
                    for (StreamItemIdAndRevision id : toKeep) {
                        if (Log.isLoggable("CalStreamSession", Log.VERBOSE)) {
                            Log.v("CalStreamSession", new StringBuilder(String.valueOf(id).length() + 24)
                                    .append("Keeping because present ").append(String.valueOf(id)).toString());
                        }
                        session.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_STREAM_CARD_UPDATE);
                        // toKey only holds ids taken from keepIfPresent's keys, so this lookup
                        // finds an item.
                        session.streamClient.post(((StreamItem) session.keepIfPresent.get(id)).data, id.id,
                                id.notifKey);
                    }

                    // Refresh at the next reminder or dismissal, at the latest just after the window ends
                    Date nextWakeUpDate = session.nextWakeUp < Long.MAX_VALUE ? new Date(session.nextWakeUp) : null;
                    Calendar calendar = GregorianCalendar.getInstance();
                    calendar.setTime(window.windowEnd);
                    // For example, if the window ended at 23:59:59.999 the fallback alarm would be
                    // at midnight.
                    calendar.add(Calendar.MILLISECOND, 1);
                    Date alarmTime = calendar.getTime();
                    // A wake-up at or before the fallback replaces it, so the alarm goes to
                    // whichever is earlier.
                    if (nextWakeUpDate != null && nextWakeUpDate.compareTo(alarmTime) <= 0) {
                        alarmTime = nextWakeUpDate;
                    }
                    CalendarNotifManager.DebugInfo debugInfo = notifManager.debugInfo;
                    // These values exist only for dumpState in CalendarNotifManager.
                    debugInfo.lastRefreshTime = nowDate;
                    debugInfo.nextAlarmTime = alarmTime;

                    CalendarAlarmManager calendarAlarmManager = notifManager.alarmManager;
                    // Request code 0 with an explicit intent to CalendarEventReceiver gives the
                    // same PendingIntent on every refresh.
                    Intent alarmIntent = new Intent(calendarAlarmManager.context, CalendarEventReceiver.class);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(calendarAlarmManager.context, 0,
                            alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // RTC_WAKEUP is a wall-clock time that wakes the device, and it also
                    // fires in idle. The same request code and component reuse one PendingIntent,
                    // so each call replaces the previously scheduled alarm.
                    calendarAlarmManager.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime.getTime(),
                            alarmPendingIntent);
                    calendarAlarmManager.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_SCHEDULED_REFRESH_ALARM);
                    if (Log.isLoggable("CwCal", Log.DEBUG)) {
                        Log.d("CwCal", String.format("CalAlarmMgr:Scheduled alarm at %s", alarmTime));
                    }
                } finally {
                    // Releases the wake lock, if any, that WakefulBroadcastReceiver attached to
                    // this intent.
                    WakefulBroadcastReceiver.completeWakefulIntent(intent);
                }
            }
        });
    }
}
