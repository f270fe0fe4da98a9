/*
 * Formats a duration as a clock-style string for debug output, taking off whole hours, then
 * minutes, then seconds, and picking the shortest format that still shows the largest nonzero
 * unit.
 */
package com.google.android.clockwork.common.time;

import java.util.concurrent.TimeUnit;

public final class TimeFormatting {
    public static String formatIntervalForDebugging(long duration, TimeUnit unit) {
        // Everything is first converted to milliseconds, so finer units are truncated. Each step
        // subtracts what it counted: 3,725,042 ms splits into 1 h, 2 min, 5 s and 42 ms, giving
        // 01:02:05.042, while 5,042 ms gives 5.042.
        long millis = unit.toMillis(duration);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long millis3 = millis - TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis3);
        long millis4 = millis3 - TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis4);
        long millis5 = millis4 - TimeUnit.SECONDS.toMillis(seconds);
        boolean showMinutes = minutes > 0 || hours > 0;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d.%03d", new Object[]{
                    Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf(millis5)
            });
        } else if (showMinutes) {
            return String.format("%02d:%02d.%03d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf(millis5)});
        }
        return String.format("%d.%03d", new Object[]{Long.valueOf(seconds), Long.valueOf(millis5)});
    }
}
