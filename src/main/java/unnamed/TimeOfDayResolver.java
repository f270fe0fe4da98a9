/*
 * Maps a date to a part of day by its hour, reading it through one shared Calendar under a lock.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class TimeOfDayResolver {

  private static final Calendar CALENDAR;
  private static final Object LOCK = new Object();

  static {
    // Takes the default time zone at class load; later changes to the default are not seen.
    Calendar calendar = Calendar.getInstance();
    CALENDAR = calendar;
  }

  public static TimeOfDay resolve(Date date) {
    int hourOfDay;
    synchronized (LOCK) {
      Calendar calendar = CALENDAR;
      calendar.setTime(date);
      hourOfDay = calendar.get(11);
    }
    // Example: hour 3 is early morning, 11 morning, 12 to 16 afternoon, 17 and later evening.
    if (hourOfDay < 4) {
      return TimeOfDay.EARLY_MORNING;
    }
    if (hourOfDay < 12) {
      return TimeOfDay.MORNING;
    }
    if (hourOfDay < 17) {
      return TimeOfDay.AFTERNOON;
    }
    return TimeOfDay.EVENING;
  }

  public static boolean isNight(TimeOfDay timeOfDay) {
    return timeOfDay == TimeOfDay.EVENING || timeOfDay == TimeOfDay.EARLY_MORNING;
  }
}
