/*
 * Formats a length of time as a short localized phrase. Two or more of the largest unit are
 * rounded to the nearest whole unit, and exactly one of it is shown together with the next unit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.time.Duration;

public final class DurationFormatter {
  private static final long SECONDS_PER_MINUTE = Duration.ofMinutes(1L).getSeconds();
  private static final long SECONDS_PER_HOUR = Duration.ofHours(1L).getSeconds();
  private static final long SECONDS_PER_DAY = Duration.ofDays(1L).getSeconds();

  public static String formatDuration(Context context, long millis) {
    // The argument is divided by 1000 to get seconds, then split greedily into days, hours,
    // minutes and seconds. For example 90061000 gives 90061 seconds, which is 1 day, 1 hour, 1
    // minute and 1 second.
    long remaining = millis / 1000L;
    int days = 0;
    if (remaining >= SECONDS_PER_DAY) {
      days = (int) (remaining / SECONDS_PER_DAY);
      remaining -= days * SECONDS_PER_DAY;
    }
    int hours = 0;
    if (remaining >= SECONDS_PER_HOUR) {
      hours = (int) (remaining / SECONDS_PER_HOUR);
      remaining -= hours * SECONDS_PER_HOUR;
    }
    int minutes = 0;
    if (remaining >= SECONDS_PER_MINUTE) {
      minutes = (int) (remaining / SECONDS_PER_MINUTE);
      remaining -= minutes * SECONDS_PER_MINUTE;
    }
    int seconds = (int) remaining;

    String result;
    // Rounding adds one unit when the remainder is at least half a unit, for example 2 days 13
    // hours gives (13+12)/24 = 1, so 3 days.
    if (days >= 2) {
      days += (hours + 12) / 24;
      Resources res = context.getResources();
      result = res.getQuantityString(R.plurals.duration_days_bucket, days, days);
    } else if (days > 0) {
      if (days == 1 && hours == 1) {
        Object[] args = new Object[] {1, 1};
        result = context.getString(R.string.duration_one_day_one_hour, args);
      } else {
        Object[] args = new Object[] {1, hours};
        result = context.getString(R.string.duration_some_day_some_hours, args);
      }
    } else if (hours >= 2) {
      hours += (minutes + 30) / 60;
      Resources res = context.getResources();
      result = res.getQuantityString(R.plurals.duration_hours_bucket, hours, hours);
    } else if (hours > 0) {
      if (hours == 1 && minutes == 1) {
        Object[] args = new Object[] {1, 1};
        result = context.getString(R.string.duration_one_hour_one_minute, args);
      } else {
        Object[] args = new Object[] {1, minutes};
        result = context.getString(R.string.duration_some_hour_some_minutes, args);
      }
    } else if (minutes >= 2) {
      minutes += (seconds + 30) / 60;
      Resources res = context.getResources();
      result = res.getQuantityString(R.plurals.duration_minutes_bucket, minutes, minutes);
    } else if (minutes > 0) {
      if (minutes == 1 && seconds == 1) {
        Object[] args = new Object[] {1, 1};
        result = context.getString(R.string.duration_one_minute_one_second, args);
      } else {
        Object[] args = new Object[] {1, seconds};
        result = context.getString(R.string.duration_some_minute_some_seconds, args);
      }
    } else if (seconds == 1) {
      int args = 1;
      result = context.getString(R.string.duration_one_second, args);
    } else {
      int args = seconds;
      result = context.getString(R.string.duration_some_second, args);
    }
    return result;
  }
}
