package com.google.android.clockwork.home2.module.timezonestatus;

/**
 * Event broadcast over {@link ModuleBus} when the device's time zone changes.
 */
public final class TimeZoneChangedEvent {
    /**
     * ID taken from the time-zone extra of the change broadcast.
     */
    public final String mTimeZoneId;

    public TimeZoneChangedEvent(String timeZoneId) {
        mTimeZoneId = timeZoneId;
    }
}
