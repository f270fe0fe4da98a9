/*
 * Bundles what the event notification refresh needs: the event repository, the alarm scheduler,
 * the notification state and the clock. EventNotificationUpdater reads these fields on each run.
 */
package unnamed;

import com.google.android.clockwork.home.calendar.CalendarAlarmManager;
import com.google.common.base.Preconditions;
import java.util.concurrent.TimeUnit;

public final class CalendarNotificationContext {
    /**
     * Two minutes, or 120000 ms. The updater looks back this far from now when deciding whether an
     * event's reminder is due.
     */
    public static final long REMINDER_WINDOW_MILLIS = TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES);
    public final CalendarAlarmManager alarmScheduler;
    public final ElapsedTimes clock;
    public final TilesBackendDataController notificationState;
    public final Shim eventRepository;

    /**
     * Repository, state and clock must be non-null, or Preconditions throws NullPointerException;
     * the alarm manager is stored without a check.
     */
    public CalendarNotificationContext(Shim calendarEventRepository, CalendarAlarmManager calendarAlarmManager, TilesBackendDataController calendarNotificationState, ElapsedTimes calendarClock) {
        Preconditions.checkNotNull(calendarEventRepository);
        this.eventRepository = calendarEventRepository;
        this.alarmScheduler = calendarAlarmManager;
        Preconditions.checkNotNull(calendarNotificationState);
        this.notificationState = calendarNotificationState;
        Preconditions.checkNotNull(calendarClock);
        this.clock = calendarClock;
    }
}
