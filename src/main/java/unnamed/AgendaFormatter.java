/*
 * Turns an event instance and a day into the short time label shown for it, using calendar-day
 * arithmetic in one time zone and locale. daysBetween counts days between the local midnights of
 * two instants. formatEventTime uses it, and spansMultipleDays, to pick a case: all-day, ongoing,
 * starting soon, multi-day or plain range. It returns a TimeString, highlighted in the
 * time-sensitive cases. The four date formats and the day calendars share timeZone, which has to
 * be changed through setTimeZone to keep them aligned.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.common.calendar.EventInstance;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class AgendaFormatter {

  /**
   * 1,800,000 ms: an upcoming event gets a countdown only when it begins within this span.
   */
  public static final long HALF_HOUR_MILLIS =
      TimeUnit.MINUTES.toMillis(30);

  // Languages whose weekday names are capitalized for display.
  private static final ImmutableSet CAPITALIZE_LANGUAGES = ImmutableSet.of("nl", "ru");
  protected final Locale locale;
  private final DateFormat shortWeekdayFormat;
  /**
   * Read once from the device default; later changes to the default only take effect through
   * setTimeZone.
   */
  protected TimeZone timeZone;
  public final ElapsedTimes clock;
  public final Resources resources;
  /**
   * Supplied by the caller and used for every begin and end time that formatEventTime prints.
   */
  public final DateFormat dateFormat;
  /**
   * Holds the locale's best month-and-day pattern.
   */
  public final DateFormat timeFormat;
  public final DateFormat weekdayFormat;

  public AgendaFormatter(Context context, ElapsedTimes clock, DateFormat dateFormat) {
    locale = Locale.getDefault();
    timeZone = TimeZone.getDefault();
    Preconditions.checkNotNull(clock);
    this.clock = clock;
    resources = context.getResources();
    Preconditions.checkNotNull(dateFormat);
    this.dateFormat = dateFormat;
    String bestPattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "MMM d");
    timeFormat = new SimpleDateFormat(bestPattern, locale);
    weekdayFormat = new SimpleDateFormat("EEEE", locale);
    shortWeekdayFormat = new SimpleDateFormat("E", locale);
    applyTimeZone(timeZone);
  }

  /**
   * Counts calendar days from instance1's day to instance2's day in timeZone, negative when
   * instance1 is later. Times of day are ignored, so 23:59 and 00:01 the next day give 1.
   */
  public final long daysBetween(long instance1, long instance2) {
    int days = 0;

    Calendar instance1Date = startOfDay(instance1);
    Calendar instance2Date = startOfDay(instance2);
    Calendar laterDate;
    Calendar earlierDate;

    if (instance1 > instance2) {
      laterDate = instance1Date;
    } else {
      laterDate = instance2Date;
    }

    if (instance1 > instance2) {
      earlierDate = instance2Date;
    } else {
      earlierDate = instance1Date;
    }

    // Moves the earlier date to 1 January of the next year, adding the days left in its year
    // including its own day. Dec 30 in a 365-day year adds 365 - 364 + 1 = 2; then Jan 2 minus Jan
    // 1 adds 1, for 3 in total.
    while (earlierDate.get(Calendar.YEAR) != laterDate.get(Calendar.YEAR)) {

      int days_in_year =
              earlierDate.getActualMaximum(Calendar.DAY_OF_YEAR)
                      - earlierDate.get(Calendar.DAY_OF_YEAR)
                      + 1;

      days += days_in_year;
      earlierDate.add(Calendar.DATE, days_in_year);
    }
    // Both dates are now in the same year, so the day-of-year difference finishes the count.
    days += (laterDate.get(Calendar.DAY_OF_YEAR) - earlierDate.get(Calendar.DAY_OF_YEAR));

    if (instance1 > instance2) {
      days = -days;
    }
    return days;
  }

  /**
   * dayStart is an instant on the day being labelled. When end precedes begin, the instance's end
   * is set to begin in place, so the caller's object is modified.
   */
  public final TimeString formatEventTime(EventInstance instance, long dayStart) throws EventRangeException {

    if (instance.end < instance.begin) {
      instance.end = instance.begin;
    }

    // Rejects events that are over before dayStart, including ones that began earlier and end
    // exactly at it; an event that begins and ends exactly at dayStart passes.
    if (instance.end < dayStart || (instance.begin < dayStart && instance.end == dayStart)) {
      throw new EventRangeException("Event has already ended before given day.");
    }
    // Positive means the event begins on a later calendar day than dayStart.
    if (daysBetween(dayStart, instance.begin) > 0) {
      throw new EventRangeException("Event starts after end of given day.");
    }

    boolean spansMultipleDays = spansMultipleDays(instance);
    long currentTime = clock.getCreatedAt();

    // A single-day all-day event gets a fixed resource string, whatever the clock says.
    if (instance.allDay && !spansMultipleDays) {
      return TimeString.plain(resources.getString(2132017339));
    }
    else if (instance.begin <= currentTime && instance.end > currentTime && !spansMultipleDays) {
      // Ongoing event: show the remaining time, in hours if more than one hour is left.
      if (instance.end > currentTime + TimeUnit.HOURS.toMillis(1)) {
        // Rounded up, so 90 minutes left gives 2. Exactly 60 minutes is not more than an hour, so
        // it falls to the minutes branch and gives 60.
        return TimeString.highlighted(resources.getString(2132017216,
            (int)Math.ceil((instance.end - currentTime) / (double) TimeUnit.HOURS.toMillis(1))));
      }

      // Rounded up: 4 minutes 10 seconds left gives 5.
      return TimeString.highlighted(resources.getString(2132017217,
          (int)Math.ceil((instance.end - currentTime) / (double) TimeUnit.MINUTES.toMillis(1))));

    }
    else if (instance.begin > currentTime && instance.begin <= currentTime + HALF_HOUR_MILLIS
        && !instance.allDay && currentTime > dayStart) {
      // Only once the clock is past dayStart, so labels for a later day show no countdown; 12
      // minutes 30 seconds ahead gives 13.
      return TimeString.highlighted(resources.getString(2132017223,
          (int) Math.ceil((instance.begin - currentTime) / (double) TimeUnit.MINUTES.toMillis(1))));

    }
    else if (spansMultipleDays) {
      // Taken when the event began on an earlier day, is all-day, or has already started.
      if (daysBetween(dayStart, instance.begin) != 0 || instance.allDay
          ||
          instance.begin <= currentTime) {
        // One-based day positions counted from the event's first day, with end - 1 so that a
        // midnight end adds no day. Mon 20:00 to Wed 09:00 gives 2 and 3 on Tue; on Wed both are
        // 3, so a timed event then shows its end time.
        long beginDay = daysBetween(instance.begin, dayStart) + 1;
        long endDay = daysBetween(instance.begin, instance.end - 1) + 1;

        return TimeString.plain(
                beginDay == endDay && !instance.allDay
                        ? resources.getString(2132017225, dateFormat.format(instance.end))
                        : resources.getString(2132017219, beginDay, endDay));
      }

      // A timed multi-day event that starts later on this same day: the begin time is combined
      // with the position string, which reads 1 of N here.
      return TimeString.plain(
              resources.getString(
                      2132017222,
                      dateFormat.format(new Date(instance.begin)),
                      resources.getString(2132017219,
                              daysBetween(instance.begin, dayStart) + 1,
                              daysBetween(instance.begin, instance.end - 1) + 1)));
    }
    else {
      // A single-day event that is not ongoing shows a begin-to-end range, or only the begin time
      // when it has zero length, including an end clamped above.
      if (instance.begin != instance.end) {
        return TimeString.plain(
                resources.getString(2132017221,
                        dateFormat.format(new Date(instance.begin)),
                        dateFormat.format(new Date(instance.end))));
      }

      return TimeString.plain(dateFormat.format(new Date(instance.begin)));
    }
  }

  /**
   * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the result is local
   * midnight in timeZone.
   */
  private final Calendar startOfDay(long date) {
    Calendar c = Calendar.getInstance(timeZone, locale);
    c.setTimeInMillis(date);
    c.set(11, 0);
    c.set(12, 0);
    c.set(13, 0);
    c.set(14, 0);
    return c;
  }

  /**
   * Keeps every format in the same zone as startOfDay, so labels and day counts agree.
   */
  private final void applyTimeZone(TimeZone tz) {
    dateFormat.setTimeZone(tz);
    timeFormat.setTimeZone(tz);
    weekdayFormat.setTimeZone(tz);
    shortWeekdayFormat.setTimeZone(tz);
  }

  /**
   * Only the first character changes; for the listed languages the string must be non-empty, since
   * charAt(0) is read.
   */
  public final String capitalize(String string) {
    if (CAPITALIZE_LANGUAGES.contains(locale.getLanguage())) {
      return Character.toUpperCase(string.charAt(0))
          + string.substring(1);
    }
    return string;
  }

  public final String formatShortWeekday(Date date) {
    return capitalize(shortWeekdayFormat.format(date));
  }

  public final void setTimeZone(TimeZone timeZone) {
    this.timeZone = timeZone;
    applyTimeZone(timeZone);
  }

  /**
   * end - 1 keeps an event that ends exactly at midnight on its own day: 22:00 to 00:00 the next
   * day gives 0, so false.
   */
  public final boolean spansMultipleDays(EventInstance instance) {
    return daysBetween(instance.begin, instance.end - 1) > 0;
  }
}
