/*
 * Holds a start and end Date and builds day-aligned windows in the calendar's default time zone.
 */
package com.google.android.clockwork.calendar;

import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class EventWindow {
    public final Date windowEnd;
    public final Date windowStart;

    /**
     * Mutates the caller's calendar, leaving it set to midnight of that day.
     */
    public static Date getStartOfDay(Calendar calendar, Date date) {
        calendar.setTime(date);
        clearSubDayFields(calendar);
        return calendar.getTime();
    }

    private static void clearSubDayFields(Calendar calendar) {
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
    }

    // Spans from the start of the given day to the last millisecond of the day extraDays later.
    public static EventWindow todayWithExtraDays(Date date, int extraDays) {
        Preconditions.checkArgument(extraDays >= 0);
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        // Field 5 is DAY_OF_MONTH. The end day is saved first because getStartOfDay then
        // overwrites the same calendar.
        calendar.add(5, extraDays);
        Date time = calendar.getTime();
        Date windowStart = getStartOfDay(calendar, date);
        calendar.setTime(time);
        clearSubDayFields(calendar);
        // Moving to the next midnight and back one millisecond gives the last instant of the day.
        // For 14:30 with extraDays 1, the window runs from 00:00:00.000 that day to 23:59:59.999
        // the next day.
        calendar.add(5, 1);
        calendar.add(14, -1);
        return new EventWindow(windowStart, calendar.getTime());
    }

    /**
     * Stores the bounds as given, without checking order or nulls.
     */
    public EventWindow(Date windowStart, Date windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    @Override
    public final String toString() {
        return String.format("EventWindow{%s,%s}", new Object[]{this.windowStart, this.windowEnd});
    }
}
