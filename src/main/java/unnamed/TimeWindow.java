package unnamed;

import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A span of calendar time, start and end both inclusive, used to query and group event instances.
 */
public final class TimeWindow {
    public final Date start;
    public final Date end;

    public TimeWindow(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Moves the given calendar to midnight of date's day and returns that instant. The calendar's
     * previous time is lost.
     */
    public static Date startOfDay(Calendar calendar, Date date) {
        calendar.setTime(date);
        clearTimeOfDay(calendar);
        return calendar.getTime();
    }

    private static void clearTimeOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * From midnight of date's day to the last millisecond of the day extraDays later; 0 covers
     * date's day only. A negative count is rejected.
     */
    public static TimeWindow startingAt(Date date, int extraDays) {
        Preconditions.checkArgument(extraDays >= 0);
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, extraDays);
        Date lastDay = calendar.getTime();
        Date start = startOfDay(calendar, date);
        calendar.setTime(lastDay);
        clearTimeOfDay(calendar);
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return new TimeWindow(start, calendar.getTime());
    }

    @Override
    public final String toString() {
        return String.format("TimeWindow{%s,%s}", start, end);
    }
}
