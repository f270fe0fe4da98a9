/*
 * Turns a duration in milliseconds into a short localized string from string resources. The
 * duration is split into days, hours, minutes and seconds by repeated division. If the leading
 * unit is 2 or more, only that unit is shown, rounded to the nearest whole unit. If the leading
 * unit is exactly 1, it is shown together with the next unit.
 */
package com.google.android.clockwork.home.common.time;

import android.content.Context;

import com.google.android.wearable.app.R;

public final class TimeFormatting {
    public static String formatShortElapsedTime(Context context, long millis) {
        long remaining;
        int days;
        int hours;
        int minutes;
        String string;
        // Integer division drops the sub-second part, so 1999 ms counts as 1 second.
        long totalSeconds = millis / 1000;
        if (totalSeconds >= 86400) {
            long fullDays = totalSeconds / 86400;
            remaining = totalSeconds - (86400 * fullDays);
            days = (int) fullDays;
        } else {
            remaining = totalSeconds;
            days = 0;
        }
        if (remaining >= 3600) {
            long fullHours = remaining / 3600;
            remaining -= 3600 * fullHours;
            hours = (int) fullHours;
        } else {
            hours = 0;
        }
        if (remaining >= 60) {
            long fullMinutes = remaining / 60;
            remaining -= 60 * fullMinutes;
            minutes = (int) fullMinutes;
        } else {
            minutes = 0;
        }
        // After the hour and minute steps, remaining is between 0 and 59 for any non-negative
        // input, so the cast keeps the value.
        int seconds = (int) remaining;
        // Larger units are shown alone, rounded to the nearest whole unit.
        if (days >= 2) {
            // hours is below 24 here, so hours / 24 adds nothing and (hours + 12) / 24 adds one
            // day exactly when hours >= 12. For example, 2 d 13 h gives 2 + 0 + 1 = 3 days.
            return context.getString(R.string.durationDays, Integer.valueOf((hours / 24) + days + ((hours + 12) / 24)));
        }
        if (days > 0) {
            // The count of the second unit picks the singular or plural resource, so 1 day 0 hours
            // uses the plural form.
            if (hours == 1) {
                return context.getString(R.string.durationDayHour, Integer.valueOf(days), Integer.valueOf(hours));
            }
            return context.getString(R.string.durationDayHours, Integer.valueOf(days), Integer.valueOf(hours));
        } else if (hours >= 2) {
            // The same rounding as for days applies: minutes is below 60, so 5 h 29 min gives 5
            // hours and 5 h 30 min gives 6.
            return context.getString(R.string.durationHours, Integer.valueOf(hours + (minutes / 60) + ((minutes + 30) / 60)));
        } else {
            if (hours > 0) {
                if (minutes == 1) {
                    return context.getString(R.string.durationHourMinute, Integer.valueOf(hours), Integer.valueOf(minutes));
                }
                return context.getString(R.string.durationHourMinutes, Integer.valueOf(hours), Integer.valueOf(minutes));
            } else if (minutes >= 2) {
                // Rounding on seconds: 3 min 30 s gives 3 + 0 + 1 = 4 minutes.
                return context.getString(R.string.durationMinutes, Integer.valueOf(minutes + (seconds / 60) + ((seconds + 30) / 60)));
            } else {
                if (minutes > 0) {
                    if (seconds == 1) {
                        string = context.getString(R.string.durationMinuteSecond, Integer.valueOf(minutes), Integer.valueOf(seconds));
                    } else {
                        string = context.getString(R.string.durationMinuteSeconds, Integer.valueOf(minutes), Integer.valueOf(seconds));
                    }
                } else if (seconds == 1) {
                    string = context.getString(R.string.durationSecond, Integer.valueOf(seconds));
                } else {
                    string = context.getString(R.string.durationSeconds, Integer.valueOf(seconds));
                }
                return string;
            }
        }
    }
}
