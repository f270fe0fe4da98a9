/*
 * Background task that finds one event instance for the event details screen. doInBackground
 * queries instances starting now and picks the match by event id and an optional begin time.
 * onPostExecute then shows that instance, or the empty state, on the controller's view and removes
 * the task from the controller's pending loads.
 */
package unnamed;

import com.google.android.clockwork.common.calendar.EventInstance;

import java.util.Date;
import java.util.List;

public final class EventDetailsLoadTask extends AsyncTaskBase {
    final EventDetailsController controller;
    final Long beginTime;

    public EventDetailsLoadTask(EventDetailsController eventDetailsController, Long beginTime) {
        super("EventDetailsController");
        this.controller = eventDetailsController;
        this.beginTime = beginTime;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The first execute argument must be a Long array whose first element is the event id.
        Long requestedId = ((Long[]) params)[0];
        LogUtil.debugFormat("EventDetailsController", "Fetching event data for event id: %d", requestedId);
        // The query window's length comes from the controller's clock provider as an Integer.
        List events = this.controller.eventRepository.queryEventInstances(TimeWindow.startingAt(new Date(), ((Integer) this.controller.clock.get()).intValue()), false);
        EventInstance eventInstance = null;
        // A null or empty result leaves the instance null, which leads to the empty state.
        if (events != null && !events.isEmpty()) {
            for (EventInstance candidate : (List<EventInstance>) events) {
                if (candidate.eventId == requestedId.longValue()) {
                    Long begin = this.beginTime;
                    // Without a begin time the earliest instance wins, otherwise the one starting at it.
                    if (begin == null && (eventInstance == null || candidate.begin < eventInstance.begin)
                            || begin != null && candidate.begin == begin.longValue()) {
                        // Example: instances of event 7 at 9:00 and 10:00 give 9:00 with no begin
                        // time, 10:00 for a begin of 10:00, and nothing for 11:00. With a begin
                        // time, a later exact match replaces an earlier one.
                        eventInstance = candidate;
                    }
                }
            }
        }
        return eventInstance;
    }

    @Override
    protected final void onPostExecute(Object result) {
        EventInstance eventInstance = (EventInstance) result;
        LogUtil.debugFormat("EventDetailsController", "Obtained event in UI thread: %s", eventInstance);
        if (eventInstance == null) {
            this.controller.refreshScheduler.logDataNotPresent();
            this.controller.view.showEmptyState();
        } else {
            this.controller.refreshScheduler.logDataDisplayed();
            this.controller.view.showEvent(eventInstance);
        }
        // Removed last, after the view has been updated.
        this.controller.pendingLoads.remove(this);
    }
}
