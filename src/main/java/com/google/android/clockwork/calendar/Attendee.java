package com.google.android.clockwork.calendar;

import com.google.android.clockwork.contact.ContactInfo;

import java.util.Locale;

/**
 * Local representation of an Attendee of an Event Instance in the CalendarProvider.
 */
public final class Attendee {
    /** Attendee email. */
    public String email;

    /** Attendee name. */
    public String name;

    /** The attendee's {@link android.provider.CalendarContract.Attendees#ATTENDEE_STATUS}. */
    public int status;

    /**
     * The attendee's {@link android.provider.CalendarContract.Attendees#ATTENDEE_RELATIONSHIP}.
     */
    public int relationship;

    /** The event id this attendee is for. */
    public long eventId;

    /** Associated contact info. */
    public ContactInfo contactInfo;

    @Override
    public String toString() {
        // Locale.US keeps the %d fields in ASCII digits on any device locale; null fields print as
        // "null" through %s.
        return String.format(Locale.US,
                "Attendee{eventId=%s,email=%s,name=%s,status=%d,relationship=%d,contactInfo=%s}",
                eventId, email, name, status, relationship, contactInfo);
    }
}
