package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.clock.Clock;

/**
 * Whether the user has accepted the location history notice of the commute tile, kept with the
 * time of the acceptance.
 */
public final class LocationReportingHelper {
    private final SharedPreferences preferences;
    private final Clock clock;

    public LocationReportingHelper(Context context, Clock clock) {
        this.preferences = context.getSharedPreferences("location_reporting", Context.MODE_PRIVATE);
        this.clock = clock;
    }

    public final boolean isLocationHistoryEnabled() {
        return preferences.getBoolean("location_history_enabled", false);
    }

    public final void enableLocationHistory() {
        preferences.edit()
                .putBoolean("location_history_enabled", true)
                .putLong("location_history_enabled_time", clock.currentTimeMillis())
                .apply();
    }
}
