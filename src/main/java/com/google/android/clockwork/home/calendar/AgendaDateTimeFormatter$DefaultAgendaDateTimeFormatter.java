/*
 * Turns calendar event instances and day start times into display text for the agenda. It uses a
 * clock for "now", string resources for the templates, and locale-specific date formats that share
 * one time zone. Absolute text is a fixed two-line header plus a time range. Relative text is a
 * styled label chosen by comparing the event with the current time and with a given day, and
 * events that miss that day are rejected with an exception. Every "same day" or "next day"
 * decision goes through getDayDifference, which counts local calendar days between midnights. Both
 * event-formatting methods raise an event's end to its begin when it is earlier, which changes the
 * caller's object.
 */
package com.google.android.clockwork.home.calendar;

import android.content.res.Resources;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.wearable.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

public final class AgendaDateTimeFormatter$DefaultAgendaDateTimeFormatter implements
    AgendaDateTimeFormatter {

  private final MonotoneClock clock;
  private final Resources resources;
  private final DateFormat timeFormat;
  private final DateFormat shortDateFormat;
  private final DateFormat longWeekdayFormat;
  private final DateFormat shortWeekdayFormat;
  private final TimeZone timeZone;
  private final Locale locale;

  AgendaDateTimeFormatter$DefaultAgendaDateTimeFormatter(MonotoneClock clock, Resources resources,
      DateFormat timeFormat, Locale locale, TimeZone timeZone) {
    this.clock = (MonotoneClock) Preconditions.checkNotNull(clock);
    this.resources = (Resources) Preconditions.checkNotNull(resources);
    this.timeFormat = (DateFormat) Preconditions.checkNotNull(timeFormat);
    this.timeZone = (TimeZone) Preconditions.checkNotNull(timeZone);
    this.locale = (Locale) Preconditions.checkNotNull(locale);
    // The "MMM d" skeleton is reordered for the locale by getBestDateTimePattern, so month and day
    // appear in that locale's usual order.
    shortDateFormat = new SimpleDateFormat(
        android.text.format.DateFormat.getBestDateTimePattern(locale, "MMM d"), locale);
    longWeekdayFormat = new SimpleDateFormat("EEEE", locale);
    shortWeekdayFormat = new SimpleDateFormat("E", locale);
    setTimeZone(timeZone);
  }

  /**
   * Applies the zone to all four formatters, including the caller-supplied timeFormat; the
   * timeZone field that getDayStart uses for day boundaries is final and keeps the constructor's
   * value.
   */
  void setTimeZone(TimeZone timeZone) {
    timeFormat.setTimeZone(timeZone);
    shortDateFormat.setTimeZone(timeZone);
    longWeekdayFormat.setTimeZone(timeZone);
    shortWeekdayFormat.setTimeZone(timeZone);
  }

  @Override
  public String getAbsoluteBeginEndTime(EventInstance event) {
    String absoluteBeginEndTime;
    // An end earlier than begin is clamped, so the event is treated as zero-length, and the
    // passed-in event keeps the new end.
    if (event.end < event.begin) {
      event.end = event.begin;  
    }

    Date beginTime = new Date(event.begin);
    Date endTime = new Date(event.end);
    // An event counts as multi-day when its last millisecond lies on a later local day than its
    // begin.
    if (isMultiDay(event)) {
      if (event.allDay) {
        // All-day ends are exclusive, so one millisecond earlier lands on the last covered day:
        // begin Monday 00:00 and end Wednesday 00:00 give Tuesday.
        Date dateInLastDay = new Date(event.end - 1);
        String firstHeader = resources.getString(R.string.agenda_single_day_day_of_week_header,
            getShortWeekday(beginTime), shortDateFormat.format(beginTime));
        String secondHeader = resources.getString(R.string.agenda_single_day_day_of_week_header,
            getShortWeekday(dateInLastDay), shortDateFormat.format(dateInLastDay));
        // The capacity is the exact combined length of both headers and the newline between them.
        absoluteBeginEndTime = new StringBuilder(String.valueOf(firstHeader).length() + 1 +
            String.valueOf(secondHeader).length()).append(firstHeader).append("\n")
            .append(secondHeader).toString();
      } else {
        // Timed events spanning several days put the date and time of each end into one resource
        // string instead of using a header line.
        absoluteBeginEndTime = resources.getString(R.string.agenda_day_begin_end_time_multi_day,
            shortDateFormat.format(beginTime), timeFormat.format(beginTime),
            shortDateFormat.format(endTime), timeFormat.format(endTime));
      }
    } else if (event.allDay) {
      // A single-day all-day event shows its day header with the all-day label on the second line.
      String header = resources.getString(R.string.agenda_single_day_day_of_week_header,
          getShortWeekday(beginTime), shortDateFormat.format(beginTime));
      String allDay = resources.getString(R.string.cal_all_day);

      absoluteBeginEndTime = new StringBuilder(String.valueOf(header).length() + 1
          + String.valueOf(allDay).length()).append(header).append("\n").append(allDay)
          .toString();
    } else if (event.begin == event.end) {
      // A zero-length event shows only its start time under the header.
      String header = resources.getString(R.string.agenda_single_day_day_of_week_header,
          getShortWeekday(beginTime), shortDateFormat.format(beginTime));
      String time = timeFormat.format(beginTime);

      absoluteBeginEndTime = new StringBuilder(String.valueOf(header).length() + 1
          + String.valueOf(time).length()).append(header).append("\n").append(time).toString();
    } else {
      // A timed event within one day shows the header, then a begin-to-end time range.
      String header = resources.getString(R.string.agenda_single_day_day_of_week_header,
          getShortWeekday(beginTime), shortDateFormat.format(beginTime));
      String beginEndTime = resources.getString(R.string.agenda_event_begin_end_time,
          timeFormat.format(beginTime), timeFormat.format(endTime));
      absoluteBeginEndTime = new StringBuilder(String.valueOf(header).length() + 1 +
          String.valueOf(beginEndTime).length()).append(header).append("\n")
          .append(beginEndTime).toString();
    }
    return absoluteBeginEndTime;
  }

  @Override
  public TimeString getRelativeBeginEndTime(EventInstance event, long dayStartMs)
      throws AgendaDateTimeFormatter$InvalidEventException {
    TimeString beginEndTime;
    // The clamp must run before the range checks below, because they read event.end.
    if (event.end < event.begin) {
      event.end = event.begin;
    }

    // Rejects events that are over before the day starts; an event ending exactly at dayStartMs is
    // rejected too, unless it is zero-length and sits exactly on that instant.
    if (event.end < dayStartMs || (event.begin < dayStartMs && event.end == dayStartMs)) {
      throw new AgendaDateTimeFormatter$InvalidEventException("Event has already ended before given day.");
    } else if (getDayDifference(dayStartMs, event.begin) > 0) {
      // A positive difference means the event begins on a later local day than the one containing
      // dayStartMs.
      throw new AgendaDateTimeFormatter$InvalidEventException("Event starts after end of given day.");
    }

    boolean isMultiDay = isMultiDay(event);
    // The current time is read once, so every branch compares against the same instant.
    long present = clock.getCurrentTimeMs();
    // A single-day all-day event is checked first, so it gets the bold all-day label even while it
    // is in progress.
    if (event.allDay && !isMultiDay) {
      beginEndTime = TimeString.bold(resources.getString(R.string.cal_all_day));
    } else if (event.begin <= present && event.end > present && !isMultiDay) {
      // Only single-day timed events get "happening now"; multi-day events in progress fall
      // through to the day-progress text.
      beginEndTime = TimeString.highlighted(resources.getString(R.string.cal_event_happening_now));
    } else if (event.begin <= present ||
        event.begin > RELATIVE_TIME_MAXIMUM_DURATION + present ||
        event.allDay ||
        present <= dayStartMs) {
      // This branch covers events that have already started or ended, events more than 30 minutes
      // away, multi-day all-day events, and any event when present is at or before dayStartMs.
      // Only a timed event starting within 30 minutes, with present past dayStartMs, reaches the
      // countdown at the end.
      if (!isMultiDay) {
        beginEndTime = event.begin == event.end
            ? TimeString.normal(timeFormat.format(new Date(event.begin)))
            : TimeString.normal(resources.getString(R.string.agenda_event_begin_end_time,
                timeFormat.format(new Date(event.begin)),
                timeFormat.format(new Date(event.end))));
      } else {
        String beginEndTimeCharSequence;
        // Progress is shown when the event began on an earlier day, is all-day, or has already
        // started; a timed event that begins later on the given day gets its start time instead.
        if (getDayDifference(dayStartMs, event.begin) != 0L || event.allDay
            || event.begin <= present) {
          // Example: begin Monday 10:00 viewed with Wednesday's start gives dayNumber 2 + 1 = 3,
          // and an end on Thursday 09:00 gives totalDayNumber 3 + 1 = 4.
          long dayNumber = getDayDifference(event.begin, dayStartMs) + 1L;
          long totalDayNumber = getDayDifference(event.begin, event.end - 1L) + 1L;
          // On the last day of a timed event, the end time replaces the "day N of M" text.
          if (dayNumber == totalDayNumber && !event.allDay) {
            beginEndTimeCharSequence = resources.getString(
                R.string.agenda_multi_day_event_until,
                timeFormat.format(Long.valueOf(event.end)));
          } else {
            beginEndTimeCharSequence = resources.getString(R.string.agenda_day_progress,
                Long.valueOf(dayNumber), Long.valueOf(totalDayNumber));
          }
        } else {
          // Returns early in normal style, skipping the highlighted-or-bold choice below; the day
          // numbers are computed as above.
          return TimeString.normal(resources.getString(R.string.agenda_event_begin_time_multi_day,
              timeFormat.format(new Date(event.begin)),
              resources.getString(R.string.agenda_day_progress,
                  Long.valueOf(getDayDifference(event.begin, dayStartMs) + 1L),
                  Long.valueOf(getDayDifference(event.begin, event.end - 1L) + 1L))));
        }
        // The text is highlighted once the event has started and present is past dayStartMs, and
        // bold otherwise.
        beginEndTime = event.begin <= present && present > dayStartMs ? TimeString.highlighted(
            beginEndTimeCharSequence) : TimeString.bold(beginEndTimeCharSequence);
      }
    } else {
      // Rounded up to whole minutes, so 90,001 ms ahead shows 2. This branch only runs when begin
      // is in (present, present + 30 minutes], which gives values 1 to 30.
      int minutes = (int) Math.ceil((double) (event.begin - present)
          / (double) TimeUnit.MINUTES.toMillis(1));
      beginEndTime = TimeString.highlighted(
          resources.getString(R.string.agenda_event_upcoming_in_min, minutes));
    }
    return beginEndTime;
  }

  @Override
  public String getDayHeader(long dayStartTimeMs) {
    String dayHeader;
    // This counts days from today's local date to the given day. A difference of 0 gives the today
    // header and 1 gives tomorrow; every other value, past days included, uses the full weekday
    // name.
    if (getDayDifference(clock.getCurrentTimeMs(), dayStartTimeMs) == 0) {
      dayHeader = resources
          .getString(R.string.agenda_single_day_today_header,
              shortDateFormat.format(new Date(dayStartTimeMs)));
    } else if (getDayDifference(clock.getCurrentTimeMs(), dayStartTimeMs) == 1) {
      dayHeader = resources.getString(R.string.agenda_single_day_tomorrow_header,
          shortDateFormat.format(new Date(dayStartTimeMs)));
    } else {
      Resources resources = this.resources;
      Object[] objArr = new Object[2];
      // Weekday names are capitalized only for the languages in the shared set.
      objArr[0] = capitalizeIfNecessary(longWeekdayFormat.format(new Date(dayStartTimeMs)));
      objArr[1] = shortDateFormat.format(new Date(dayStartTimeMs));
      dayHeader = resources.getString(R.string.agenda_single_day_day_of_week_header, objArr);
    }
    return dayHeader;
  }

  @Override
  public String getCurrentTime() {
    return timeFormat.format(new Date(clock.getCurrentTimeMs()));
  }

  private String getShortWeekday(Date date) {
    return capitalizeIfNecessary(shortWeekdayFormat.format(date));
  }

  /**
   * Returns the signed count of local calendar days from the first time's day to the second's,
   * positive when the second is later and 0 on the same day. The sign comes from comparing the raw
   * times, not the midnights.
   */
  private long getDayDifference(long day1StartTimeMs, long day2StartTimeMs) {
    Calendar cal1 = getDayStart(day1StartTimeMs);
    Calendar cal2 = getDayStart(day2StartTimeMs);
    Calendar greaterCal = day1StartTimeMs > day2StartTimeMs ? cal1 : cal2;
    Calendar lesserCal = day1StartTimeMs > day2StartTimeMs ? cal2 : cal1;
    int dayDifference = 0;
    // Walk the earlier date forward a year at a time until both fall in the same year.
    while (lesserCal.get(Calendar.YEAR) != greaterCal.get(Calendar.YEAR)) {
      // Counts the days left in the earlier year, including its current day, so the add lands on 1
      // January of the next year.
      int daysToEndOfYear =
          lesserCal.getActualMaximum(Calendar.DAY_OF_YEAR) - lesserCal.get(Calendar.DAY_OF_YEAR)
              + 1;
      dayDifference += daysToEndOfYear;
      lesserCal.add(Calendar.DAY_OF_MONTH, daysToEndOfYear);
    }
    // Example: from Dec 30 in a 365-day year (day 364) to Jan 2 (day 2), the loop adds 2 and moves
    // to Jan 1 (day 1), then 2 - 1 + 2 = 3.
    dayDifference = (greaterCal.get(Calendar.DAY_OF_YEAR) -
        lesserCal.get(Calendar.DAY_OF_YEAR)) + dayDifference;
    if (day1StartTimeMs > day2StartTimeMs) {
      dayDifference = -dayDifference;
    }
    return dayDifference;
  }

  private boolean isMultiDay(EventInstance event) {
    // Subtracting one millisecond keeps an event that ends exactly at midnight, such as 22:00 to
    // 00:00, on one day.
    return getDayDifference(event.begin, event.end - 1) > 0;
  }

  private Calendar getDayStart(long time) {
    // Each call creates a new Calendar in the constructor's zone and locale, so getDayDifference
    // can move one of them forward without side effects.
    Calendar calendar = Calendar.getInstance(timeZone, locale);
    calendar.setTimeInMillis(time);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar;
  }
  
  private String capitalizeIfNecessary(String string) {
    // The first character is uppercased and the rest kept; an empty string would throw from
    // charAt.
    if (LANGUAGE_REQUIRES_DATE_STRING_CAPITALIZED.contains(locale.getLanguage())) {
      char capitalizedChar = Character.toUpperCase(string.charAt(0));
      String remainingString = string.substring(1);
      string = new StringBuilder(String.valueOf(remainingString).length() + 1)
          .append(capitalizedChar).append(remainingString).toString();
    }
    return string;
  }
}
