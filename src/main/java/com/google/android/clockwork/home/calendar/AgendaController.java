/*
 * Loads calendar event instances on a background task and groups them by day for the agenda Ui.
 * loadEvents shows a spinner, submits a task from newRequestDataTask and tracks it in
 * pendingTasks. The task resolves its window and queries events in doInBackground. onPostExecute
 * then drops events that have ended, buckets the rest per day in an EventDiarizer and shows either
 * the events or the empty state. onCreate must run first so the Ui gets its callbacks. onDestroy
 * cancels pending tasks and nulls the mutable collaborators, after which loadEvents, refreshUi and
 * a repeated onDestroy do nothing.
 */
package com.google.android.clockwork.home.calendar;

import android.support.v4.util.Pair;
import android.util.Log;

import com.google.android.clockwork.calendar.EventDiarizer;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.calendar.EventInstanceResolver;
import com.google.android.clockwork.calendar.EventWindow;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.ActivityStarter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.gsf.GservicesValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

/**
 * Control logic of the agenda: loads calendar events and hands them to the {@link AgendaController$Ui}.
 */
public final class AgendaController {
    /** Event reload interval: two minutes, in milliseconds. */
    public static final long EVENT_RELOAD_DURATION = TimeUnit.MINUTES.toMillis(2);

    public ActivityStarter activityStarter;
    public EventInstanceResolver eventResolver;
    /**
     * onDestroy sets this to null, and loadEvents, refreshUi and onDestroy test it to detect the
     * destroyed state.
     */
    public AgendaController$Ui ui;
    public RotaryInputReader rotaryInputReader;

    /**
     * The current time here sets the start of the default window and the cutoff for dropping
     * finished events.
     */
    public MonotoneClock clock;
    public long lastReloadMs;

    /**
     * Always true from the constructor, so every day of the window gets a bucket even when it has
     * no events.
     */
    public final boolean includeEmptyDays;
    /**
     * The number of extra days after today in the default window, read again by each task that has
     * no window of its own.
     */
    public final GservicesValue<Integer> syncDays;
    /**
     * Holds the tasks that have not finished. Each task removes itself at the end of
     * onPostExecute, and onDestroy cancels whatever remains.
     */
    public List<CwAsyncTask<Void, Void, List<EventInstance>>> pendingTasks = new ArrayList<>(2);
    public CwEventLogger eventLogger;
    public AgendaMetricsLogger metricsLogger;

    /**
     * Every argument must be non-null; checkNotNull throws NullPointerException for a null
     * argument.
     */
    public AgendaController(ActivityStarter activityStarter, EventInstanceResolver eventResolver,
            AgendaController$Ui ui, RotaryInputReader rotaryInputReader, MonotoneClock clock,
            CwEventLogger eventLogger, AgendaMetricsLogger metricsLogger,
            GservicesValue<Integer> syncDays) {
        this.activityStarter = (ActivityStarter) Preconditions.checkNotNull(activityStarter);
        this.eventResolver = (EventInstanceResolver) Preconditions.checkNotNull(eventResolver);
        this.ui = (AgendaController$Ui) Preconditions.checkNotNull(ui);
        this.rotaryInputReader = (RotaryInputReader) Preconditions.checkNotNull(rotaryInputReader);
        this.clock = (MonotoneClock) Preconditions.checkNotNull(clock);
        this.eventLogger = (CwEventLogger) Preconditions.checkNotNull(eventLogger);
        this.metricsLogger = (AgendaMetricsLogger) Preconditions.checkNotNull(metricsLogger);
        this.syncDays = (GservicesValue) Preconditions.checkNotNull(syncDays);
        this.includeEmptyDays = true;
    }

    /**
     * Binds the callbacks to this controller; the Ui is dereferenced without a null check, so this
     * must not run after onDestroy.
     */
    public final void onCreate() {
        ui.setCallbacks(new AgendaController$UiCallbacks(this));
    }

    public final void onDestroy() {
        if (ui == null) {
            Log.w("AgendaController", "onDestroy called in destroyed state");
            return;
        }
        if (Log.isLoggable("AgendaController", Log.DEBUG)) {
            Log.d("AgendaController", "onDestroy");
        }
        // The tasks are cancelled before pendingTasks is nulled, because afterwards no reference
        // to them remains.
        for (CwAsyncTask<Void, Void, List<EventInstance>> pendingTask : pendingTasks) {
            pendingTask.cancel(true);
        }
        activityStarter = null;
        pendingTasks = null;
        ui = null;
        clock = null;
        eventResolver = null;
        rotaryInputReader = null;
        eventLogger = null;
        metricsLogger = null;
    }

    final void loadEvents() {
        if (ui == null) {
            Log.w("AgendaController", "loadEvents called in destroyed state");
            return;
        }
        if (Log.isLoggable("AgendaController", Log.DEBUG)) {
            Log.d("AgendaController", "loadEvents");
        }
        if (ui != null) {
            ui.displaySpinner();
            // A null window makes the task build today plus syncDays itself in doInBackground.
            CwAsyncTask loadEventsTask = newRequestDataTask(null).submitUser(new Void[0]);
            // Tracked so that onDestroy can cancel it while the query is still running.
            pendingTasks.add(loadEventsTask);
        }
    }

    /**
     * The load task: queries the events of the given window, or of today plus syncDays when the
     * window is null, and shows them. The caller submits it and keeps it in pendingTasks.
     */
    final CwAsyncTask newRequestDataTask(final EventWindow window) {
            return new CwAsyncTask("AgendaController.RequestData") {
                    // Stays null until doInBackground fills in the default window, so
                    // onPostExecute diarizes over exactly the range that was queried.
                    private EventWindow eventWindow = window;

                @Override
                protected final void onPostExecute(Object result) {
                    List list = (List) result;
                    super.onPostExecute(list);
                    if (Log.isLoggable("AgendaController", Log.DEBUG)) {
                        String eventsString = String.valueOf(list);
                        Log.d("AgendaController", new StringBuilder(String.valueOf(eventsString).length() + 30).append("Obtained events in UI thread: ").append(eventsString).toString());
                    }
                    AgendaController controller = AgendaController.this;
                    EventWindow eventWindow = this.eventWindow;
                    EventDiarizer eventDiarizer = new EventDiarizer(eventWindow);
                    long currentTimeMs = controller.clock.getCurrentTimeMs();
                    ArrayList upcomingEvents = new ArrayList(list.size());
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        EventInstance eventInstance = (EventInstance) iterator.next();
                        // An event ending at or before now is dropped: with now at 1000 ms, an
                        // event ending at 1000 is dropped and one ending at 1001 is kept.
                        if (eventInstance.end <= currentTimeMs) {
                            if (Log.isLoggable("AgendaController", Log.VERBOSE)) {
                                Log.v("AgendaController", String.format("onEventsAvailable: event %s ends before %s, dropping", eventInstance, Long.valueOf(currentTimeMs)));
                            }
                        } else {
                            upcomingEvents.add(eventInstance);
                        }
                    }
                    boolean includeEmptyDays = controller.includeEmptyDays;
                    // Old buckets are cleared before the new result refills them.
                    eventDiarizer.eventsByDay.clear();
                    if (includeEmptyDays) {
                        // The walk uses a clone, so the diarizer's own calendar is not moved; the
                        // spanning loop below steps that calendar separately.
                        Calendar calendar = (Calendar) eventDiarizer.calendar.clone();
                        Date startOfDay = EventWindow.getStartOfDay(eventDiarizer.calendar, eventDiarizer.eventWindow.windowStart);
                        calendar.setTime(startOfDay);
                        // Field 5 is Calendar.DATE, so each pass adds one day. A window from
                        // Monday 00:00 to Wednesday 00:00 gets keys for Monday and Tuesday only,
                        // because Wednesday's start is not before windowEnd.
                        while (calendar.getTimeInMillis() < eventDiarizer.eventWindow.windowEnd.getTime()) {
                            eventDiarizer.eventsByDay.put(calendar.getTime(), new ArrayList());
                            calendar.add(5, 1);
                        }
                    }
                    if (!upcomingEvents.isEmpty()) {
                        // The list is copied and sorted so that each day's list receives events in
                        // EVENT_COMPARABLE order.
                        ArrayList sortedEvents = new ArrayList(upcomingEvents);
                        Collections.sort(sortedEvents, EventDiarizer.EVENT_COMPARABLE);
                        int size = sortedEvents.size();
                        for (int i = 0; i < size; i++) {
                            EventInstance eventInstance2 = (EventInstance) sortedEvents.get(i);
                            EventWindow eventWindow2 = eventDiarizer.eventWindow;
                            // Only events lying wholly before or after the window are dropped; an
                            // event ending exactly at windowStart passes this test.
                            if (eventInstance2.end < eventWindow2.windowStart.getTime() || eventInstance2.begin > eventWindow2.windowEnd.getTime()) {
                                if (Log.isLoggable("EventDiarizer", Log.VERBOSE)) {
                                    String eventString = String.valueOf(eventInstance2);
                                    Log.v("EventDiarizer", new StringBuilder(String.valueOf(eventString).length() + 37).append("Dropping event not in active window: ").append(eventString).toString());
                                }
                            } else {
                                if (Log.isLoggable("EventDiarizer", Log.VERBOSE)) {
                                    String eventString = String.valueOf(eventInstance2);
                                    Log.v("EventDiarizer", new StringBuilder(String.valueOf(eventString).length() + 31).append("Event is in the active window: ").append(eventString).toString());
                                }
                                Date date = new Date(eventInstance2.end);
                                Calendar calendar2 = eventDiarizer.calendar;
                                long begin = eventInstance2.begin;
                                // Add the event to every day it spans within the window.
                                for (Date startOfDay2 = EventWindow.getStartOfDay(calendar2, new Date(begin)); startOfDay2.compareTo(date) < 0 && startOfDay2.compareTo(eventDiarizer.eventWindow.windowEnd) <= 0; startOfDay2 = eventDiarizer.calendar.getTime()) {
                                    // Days before windowStart are stepped through without being
                                    // added, so an event that began earlier appears only on the
                                    // days inside the window.
                                    if (startOfDay2.compareTo(eventDiarizer.eventWindow.windowStart) >= 0) {
                                        Map<Date, List<EventInstance>> map = eventDiarizer.eventsByDay;
                                        List<EventInstance> dayEvents = map.get(startOfDay2);
                                        // This creates a bucket for a day that had no key yet.
                                        if (dayEvents == null) {
                                            dayEvents = new ArrayList<>();
                                            map.put(startOfDay2, dayEvents);
                                        }
                                        List<EventInstance> eventsForDay = dayEvents;
                                        eventsForDay.add(eventInstance2);
                                    }
                                    eventDiarizer.calendar.add(5, 1);
                                }
                            }
                        }
                    }
                    Iterator<Pair<Date, List<EventInstance>>> days = eventDiarizer.iterator();
                    while (days.hasNext()) {
                        // Events are shown as soon as any day has at least one event. Pre-filled
                        // empty days alone lead to the empty state.
                        if (!((List) days.next().second).isEmpty()) {
                            controller.ui.displayEvents(eventDiarizer);
                            controller.metricsLogger.eventDataDisplayed();
                            // The task removes itself on both exits, so pendingTasks keeps only
                            // the tasks still running.
                            AgendaController.this.pendingTasks.remove(this);
                            return;
                        }
                    }
                    controller.ui.displayNoEvents();
                    controller.metricsLogger.eventDataNotPresent();
                    AgendaController.this.pendingTasks.remove(this);
                }

                @Override
                protected final Object doInBackground(Object[] params) {
                    // Without a given window, it is today plus the syncDays extra days, read on the background
                    // thread.
                    if (this.eventWindow == null) {
                        this.eventWindow = EventWindow.todayWithExtraDays(new Date(AgendaController.this.clock.getCurrentTimeMs()), (Integer) AgendaController.this.syncDays.retrieve());
                    }
                    if (Log.isLoggable("AgendaController", Log.DEBUG)) {
                        String windowString = String.valueOf(this.eventWindow);
                        Log.d("AgendaController", new StringBuilder(String.valueOf(windowString).length() + 32).append("Fetching event data for window: ").append(windowString).toString());
                    }
                    // The returned list is the result that onPostExecute filters and buckets.
                    return AgendaController.this.eventResolver.queryCalendarEventInstances(this.eventWindow, false);
                }
            };
    }

    /**
     * If the Ui reports an invalid event while refreshing, this falls back to a full reload. After
     * onDestroy the null Ui makes it do nothing, and loadEvents would also return early.
     */
    final void refreshUi() {
        try {
            if (ui != null) {
                ui.refresh();
            }
        } catch (AgendaDateTimeFormatter$InvalidEventException e) {
            loadEvents();
        }
    }
}
