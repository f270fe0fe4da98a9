/*
 * Immutable record of one calendar event as read by NextEventUtil: start and end times, title,
 * all-day flag, the user's own attendee status and the event status.
 */
package com.google.android.clockwork.home.complications.providers;

public final class NextEventUtil$Event {
    public final long endTime;
    public final boolean isAllDay;
    public final int selfAttendeeStatus;
    public final long startTime;
    public final int status;
    public final String title;

    public NextEventUtil$Event(long startTime, long endTime, String title, boolean isAllDay, int selfAttendeeStatus, int status) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.isAllDay = isAllDay;
        this.selfAttendeeStatus = selfAttendeeStatus;
        this.status = status;
    }
}
