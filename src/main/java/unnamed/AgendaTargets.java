package unnamed;

import android.content.ComponentName;

/** The two screens the agenda entry forwards to: one event's details, or the event list. */
public final class AgendaTargets {
    public final ComponentName eventDetails;
    public final ComponentName eventList;

    public AgendaTargets(ComponentName eventDetails, ComponentName eventList) {
        this.eventDetails = eventDetails;
        this.eventList = eventList;
    }
}
