/*
 * Defines the contract for agenda time text, plus constants shared with implementations: the
 * 30-minute window that allows a minute countdown, and the language codes whose weekday names get
 * a capital first letter.
 */
package com.google.android.clockwork.home.calendar;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.TimeUnit;

public interface AgendaDateTimeFormatter {
  static final long RELATIVE_TIME_MAXIMUM_DURATION = TimeUnit.MINUTES.toMillis(30);

  static final ImmutableSet<String> LANGUAGE_REQUIRES_DATE_STRING_CAPITALIZED =
      ImmutableSet.of("nl", "ru");

  String getCurrentTime();

  /**
   * Throws when the event does not overlap the day starting at dayStartMs.
   */
  TimeString getRelativeBeginEndTime(EventInstance event, long dayStartMs)
      throws AgendaDateTimeFormatter$InvalidEventException;

  String getAbsoluteBeginEndTime(EventInstance event);

  String getDayHeader(long dayStartTimeMs);
}
