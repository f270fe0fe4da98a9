/*
 * Holds one sunrise or sunset as minutes from the start of the day, and the same value split into
 * hour and minute.
 */
package com.google.android.wearable.libraries.solarevents;

import java.util.concurrent.TimeUnit;

public final class SolarEvents$SolarEvent {
    public boolean isSunrise;
    public int hour;
    public long minuteOffset;
    public int minute;

    public SolarEvents$SolarEvent(boolean isSunrise, long minuteOffset) {
        this.isSunrise = isSunrise;
        this.minuteOffset = minuteOffset;
        // For example, 395 minutes gives hour 6, minute 35.
        hour = (int) (minuteOffset / TimeUnit.HOURS.toMinutes(1));
        minute = (int) (minuteOffset % TimeUnit.HOURS.toMinutes(1));
    }
}
