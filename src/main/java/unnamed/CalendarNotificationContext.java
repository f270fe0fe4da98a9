package unnamed;

import java.util.concurrent.TimeUnit;

public final class CalendarNotificationContext {
    /**
     * 2 minutes is 120000 ms. A reminder that came due within this window still counts as due and
     * vibrates.
     */
    public static final long REMINDER_WINDOW_MILLIS = TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES);
    public final ApiKey alarmScheduler;
    public final ElapsedTimes clock;
    public final TilesBackendDataController notificationState;
    public final Shim eventRepository;

    public CalendarNotificationContext(Shim calendarEventRepository, ApiKey calendarAlarmManager, TilesBackendDataController calendarNotificationState, ElapsedTimes calendarClock) {
        ios.z(calendarEventRepository);
        this.eventRepository = calendarEventRepository;
        this.alarmScheduler = calendarAlarmManager;
        ios.z(calendarNotificationState);
        this.notificationState = calendarNotificationState;
        ios.z(calendarClock);
        this.clock = calendarClock;
    }
}
