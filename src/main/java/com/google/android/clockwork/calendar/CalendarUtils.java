/*
 * Static helpers that convert a Time to its Julian day and an epoch-millis instant to minutes
 * remaining.
 */
package com.google.android.clockwork.calendar;

import android.text.format.Time;

public final class CalendarUtils {
    public static int toJulianDay(Time time) {
        return Time.getJulianDay(time.toMillis(false), time.gmtoff);
    }

    public static int calcCountDownInMin(long time) {
        // Rounds up and clamps at zero: 90 seconds ahead gives 2, a past time gives 0.
        return (int) Math.max(0.0, Math.ceil((time - System.currentTimeMillis()) / 60000.0));
    }
}
