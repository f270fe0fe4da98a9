package com.google.android.clockwork.home.events;

/**
 * Describes a time zone change.
 */
public final class TimeZoneChangedEvent {
    /**
     * Describes the new time zone that was changed.
     */
    private final String timeZoneId;

    /**
     * The zone id string is stored as given, without validation.
     */
    public TimeZoneChangedEvent(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }
}
