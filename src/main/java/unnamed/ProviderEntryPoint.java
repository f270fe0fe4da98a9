package unnamed;

import com.google.android.clockwork.wcs.service.calendar.WearableCalendarProvider;

/**
 * Injects the fields of the wearable calendar content provider. AppComponent implements it; the
 * provider looks it up as its entry point when it runs under the launcher.
 */
public interface ProviderEntryPoint extends WearableCalendarProvider.WearableCalendarProviderEntryPoint {
    void injectWearableCalendarProvider(WearableCalendarProvider provider);
}
