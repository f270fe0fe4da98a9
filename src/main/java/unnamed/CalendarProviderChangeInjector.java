/*
 * Injection entry point that fills a CalendarProviderChangeEventReceiver;
 * InjectingProviderChangeReceiver calls it once per instance.
 */
package unnamed;

import com.google.android.clockwork.sysui.experiences.calendar.CalendarProviderChangeEventReceiver;

public interface CalendarProviderChangeInjector {
    void injectReceiver(CalendarProviderChangeEventReceiver calendarProviderChangeEventReceiver);
}
