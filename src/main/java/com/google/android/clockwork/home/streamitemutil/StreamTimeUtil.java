package com.google.android.clockwork.home.streamitemutil;

import android.content.Context;
import android.text.format.Time;

import com.google.android.clockwork.calendar.CalendarUtils;
import com.google.android.wearable.app.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Utility functions that build the time strings shown for stream items.
 */
public final class StreamTimeUtil {
    /**
     * @return the string representation of the time elapsed since a notification.
     */
    public static String getTimeSinceString(long startTimeInMillis,
            DateFormat dateTimeFormat, Context context) {
        // Whole minutes elapsed, rounded down and clamped at 0, so a start time in the future
        // reads as happening now. For example, 150 seconds ago gives 2.
        int minutesSinceBegin =  (int) Math.max(0.0, Math
                .floor((System.currentTimeMillis() - startTimeInMillis) / 60000.0));

        // Exactly 60 minutes still shows the relative string; from 61 minutes on, the absolute
        // time is shown.
        if (minutesSinceBegin > 60) {
            return dateTimeFormat.format(new Date(startTimeInMillis));
        }

        return (minutesSinceBegin == 0) ? context.getString(R.string.cal_event_happening_now)
                : context.getString(R.string.past_notification_in_min, minutesSinceBegin);
    }

    /**
     * @return the string representation of the start time of a calendar event.
     */
    public static String getStartTimeString(long startTimeInMillis, long endTimeInMillis,
            boolean isAllDay, DateFormat dateTimeFormat, Context context) {
        String timeString;
        if (isAllDay) {
            Time time = new Time();
            time.set(startTimeInMillis);
            int startDay = CalendarUtils.toJulianDay(time);
            // One millisecond is taken off the end so an event ending exactly at midnight is not
            // counted on the next day. A midnight-to-midnight event gives startDay == endDay and
            // shows as all day.
            time.set(endTimeInMillis - 1);
            int endDay = CalendarUtils.toJulianDay(time);

            timeString = (startDay < endDay) ? context.getString(R.string.cal_multi_day)
                    : context.getString(R.string.cal_all_day);
        } else {
            // More than 60 minutes away shows the absolute start time, 0 shows happening now, and
            // anything else shows the minute count.
            int minutesUntil = CalendarUtils.calcCountDownInMin(startTimeInMillis);
            if (minutesUntil > 60) {
                timeString = dateTimeFormat.format(new Date(startTimeInMillis));
            } else {
                timeString = (minutesUntil == 0) ? context.getString(R.string.cal_event_happening_now)
                : context.getString(R.string.agenda_notification_in_min, minutesUntil);
            }
        }

        return timeString;
    }

    /**
     * @return the time range of a calendar event: the all-day or multi-day label for all-day
     * events, otherwise its start and end times in dateTimeFormat.
     */
    public static String getStartToEndTimeString(long startTimeInMillis, long endTimeInMillis,
            boolean isAllDay, DateFormat dateTimeFormat, Context context) {
        if (isAllDay) {
            return getStartTimeString(startTimeInMillis, endTimeInMillis, true, dateTimeFormat, context);
        }
        return dateTimeFormat.format(new Date(startTimeInMillis)) + " \u2013 "
                + dateTimeFormat.format(new Date(endTimeInMillis));
    }
}
