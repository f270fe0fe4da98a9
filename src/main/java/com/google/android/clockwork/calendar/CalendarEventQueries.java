package com.google.android.clockwork.calendar;

import android.support.v4.util.LongSparseArray;

import java.util.List;

/**
 * Provides methods required to fully query all necessary data about calendar event instances over
 * a given time window.
 */
public interface CalendarEventQueries {
    /**
     * Queries event instances over the provided window.
     *
     * @return A sparse array of event instances keyed by event id. If there are no instances for
     *         the window, {@code null} will be returned.
     */
    LongSparseArray<List<EventInstance>> queryInstances(EventWindow window);

    /**
     * Queries the Attendees data for the events with the provided IDs.
     *
     * @return A sparse array of attendees keyed by event id.
     */
    LongSparseArray<List<Attendee>> queryAttendees(long[] ids);

    /**
     * Queries the Reminders data for the events with the provided IDs.
     *
     * @return A sparse array of reminders keyed by event id.
     */
    LongSparseArray<List<Reminder>> queryReminders(long[] ids);
}
