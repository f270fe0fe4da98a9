/*
 * Turns a millisecond duration into short localized text by splitting it into days, hours, minutes
 * and seconds, then picking a string resource by the largest unit. At two or more of that unit,
 * only that unit is shown, rounded with the next smaller unit. Below two, the two largest units
 * are shown exactly.
 */
package com.google.android.clockwork.sysui.common.time;

import android.content.Context;

import com.google.android.wearable.app.R;

public final class TimeFormatting {

  /**
   * Format a time duration into condensed time information.
   *
   * @param context Context
   * @param durationMs Duration of time to format, in milliseconds
   * @return a compressed time string that's easier to read at a glance
   */
  public static String formatShortElapsedTime(Context context, long durationMs) {
    // Only whole seconds count, because leftover milliseconds are truncated, so 1999 ms becomes 1
    // second.
    long duration = durationMs / 1000;
    int minutes = 0;
    int hours = 0;
    int days = 0;

    if (duration >= 60 * 60 * 24) {
      days = (int) (duration / (60 * 60 * 24));
      duration -= days * (60 * 60 * 24);
    }
    if (duration >= 60 * 60) {
      hours = (int) (duration / (60 * 60));
      duration -= hours * (60 * 60);
    }
    if (duration >= 60) {
      minutes = (int) (duration / 60);
      duration -= minutes * 60;
    }
    int seconds = (int) duration;

    // Round to the nearest day.
    final int hoursInADay = 24;
    // Half-up rounding on hours: 2 days 12 hours gives 2 + 24/24 = 3 days, while 2 days 11 hours
    // stays 2.
    if (days >= 2) {
      return context
          .getResources()
          .getQuantityString(R.plurals.durationDays, days + (hours + hoursInADay / 2) / 24, days + (hours + hoursInADay / 2) / 24);
    } else if (days > 0) {
      if (hours == 1) {
        return context.getString(R.string.durationDayHour, days, hours);
      } else {
        return context.getString(R.string.durationDayHours, days, hours);
      }
    } else {
      // Same rounding with minutes: 3 h 30 min shows 4 hours, and 3 h 29 min shows 3.
      if (hours >= 2) {
        return context
            .getResources()
            .getQuantityString(
                R.plurals.durationHours, hours + (minutes + 30) / 60, hours + (minutes + 30) / 60);
      } else if (hours > 0) {
        if (minutes == 1) {
          return context.getString(R.string.durationHourMinute, hours, minutes);
        } else {
          return context.getString(R.string.durationHourMinutes, hours, minutes);
        }
      } else {
        // Rounds on seconds the same way: 5 min 30 s shows 6 minutes.
        if (minutes >= 2) {
          return context
              .getResources()
              .getQuantityString(
                  R.plurals.durationMinutes, minutes + (seconds + 30) / 60, minutes + (seconds + 30) / 60);
        } else if (minutes > 0) {
          if (seconds == 1) {
            // 1 minute, 1 second
            return context.getString(R.string.durationMinuteSecond, minutes, seconds);
          } else {
            // 1 minute, seconds
            return context.getString(R.string.durationMinuteSeconds, minutes, seconds);
          }
        } else {
          // Durations under one second, including negative ones, also end here, with seconds at 0
          // or below.
          if (seconds == 1) {
            return context.getString(R.string.durationSecond, seconds);
          } else {
            return context.getString(R.string.durationSeconds, seconds);
          }
        }
      }
    }
  }
}
