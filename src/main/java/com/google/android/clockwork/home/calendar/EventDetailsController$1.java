/*
 * Runs the lookup behind EventDetailsController.loadEvent. Off the UI thread it searches today's
 * event instances, extended by the configured sync days, for the requested id and start time. On
 * the UI thread it shows the result through the controller's ui and metrics logger, then removes
 * itself from the controller's pendingTasks list, where loadEvent added it.
 */
package com.google.android.clockwork.home.calendar;

import android.util.Log;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.calendar.EventWindow;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.host.GKeys;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

final class EventDetailsController$1 extends CwAsyncTask {
    private final EventDetailsController controller;
    /**
     * Compared against EventInstance.begin; -1 selects the earliest matching instance instead of
     * an exact one.
     */
    private final long startTime;

    EventDetailsController$1(EventDetailsController controller, String s, long startTime) {
        super(s);
        this.controller = controller;
        this.startTime = startTime;
    }

    @Override
    protected final void onPostExecute(Object o) {
        EventInstance event = (EventInstance) o;
        super.onPostExecute(event);
        // The message is only built when debug logging is on for this
        // tag.
        if (Log.isLoggable("EventDetailsController", Log.DEBUG)) {
            String eventString = String.valueOf(event);
            Log.d("EventDetailsController", new StringBuilder(String.valueOf(eventString).length() + 29).append(
                    "Obtained event in UI thread: ").append(eventString).toString());
        }
        if (event != null) {
            controller.metricsLogger.eventDataDisplayed();
            controller.ui.displayEventData(event);
        } else {
            controller.metricsLogger.eventDataNotPresent();
            controller.ui.displayEventNotFound();
        }
        controller.pendingTasks.remove(this);
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        EventInstance alternativeEvent = null;
        // Expects a Long[] whose first element is the event id; a null id throws on unboxing once
        // the first instance is compared.
        Long eventId = ((Long[]) objects)[0];
        if (Log.isLoggable("EventDetailsController", Log.DEBUG)) {
            String eventIdString = String.valueOf(eventId);
            Log.d("EventDetailsController", new StringBuilder(String.valueOf(eventIdString).length() + 34).append(
                    "Fetching event data for event id: ").append(eventIdString).toString());
        }
        List instances = controller.eventResolver.queryCalendarEventInstances(EventWindow.todayWithExtraDays(new Date(), ((Integer) GKeys.CALENDAR_SYNC_DAYS.retrieve()).intValue()), false);
        if (!(instances == null || instances.isEmpty())) {
            Iterator it = instances.iterator();
            while (it.hasNext()) {
                EventInstance eventInstance = (EventInstance) it.next();
                // Example: instances of this id beginning at 300, 100 and 200 give the one at 100
                // when startTime is -1; with startTime 200 the one at 200 is returned; with no
                // exact match the result is null.
                if (eventInstance.eventId == eventId.longValue()) {
                    // Without a start time, the earliest instance of the event is used.
                    if (startTime == -1) {
                        if (alternativeEvent == null) {
                            alternativeEvent = eventInstance;
                        } else if (eventInstance.begin < alternativeEvent.begin) {
                            alternativeEvent = eventInstance;
                        }
                    }
                    // An exact match replaces any earlier pick, so among several instances with
                    // the same begin the last one in the list wins.
                    if (eventInstance.begin == startTime) {
                        alternativeEvent = eventInstance;
                    }
                }
            }
        }
        return alternativeEvent;
    }
}
