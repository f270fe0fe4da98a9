/*
 * Abstract builder: setters collect an event id, a relationship and a status, then build()
 * produces the Attendee.
 */
package unnamed;

import com.google.android.clockwork.common.calendar.Attendee;

public abstract class AttendeeBuilder {
    public abstract Attendee build();

    public abstract void setEventId(long eventId);

    public abstract void setRelationship(int relationship);

    public abstract void setStatus(int status);
}
