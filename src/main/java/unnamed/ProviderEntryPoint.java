package unnamed;

import com.google.android.clockwork.wcs.service.calendar.WearableCalendarProvider;

/** Injects the fields of the wearable calendar content provider. AppComponent implements it. */
public interface ProviderEntryPoint {
    void injectWearableCalendarProvider(WearableCalendarProvider provider);
}
