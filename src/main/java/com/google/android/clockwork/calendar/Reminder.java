/*
 * Holds one event reminder; EventInstance reads minute as an offset before the event's begin time.
 */
package com.google.android.clockwork.calendar;

public final class Reminder {
    public long eventId;
    public int method;
    public int minute;

    public Reminder() {
    }

    @Override
    public final String toString() {
        return String.format("Reminder(eventId=%s;minute=%s;method=%s)", new Object[]{Long.valueOf(this.eventId), Integer.valueOf(this.minute), Integer.valueOf(this.method)});
    }
}
