package unnamed;

import android.content.SharedPreferences;

import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.libraries.clock.Clock;

/**
 * What the commute tile service reads: the route source, the home preferences (whether setup was
 * requested), the companion's platform, the clock, and the phone's location reporting state.
 */
public final class CommuteController {
    public static final String MAPS_PACKAGE = "com.google.android.apps.maps";

    public final CommuteDataSource dataSource;
    public final SharedPreferences preferences;
    public final FeatureManager featureFlags;
    public final Clock clock;
    public final LocationReportingListener reportingListener;

    public CommuteController(CommuteDataSource dataSource, SharedPreferences preferences, FeatureManager featureFlags, Clock clock, LocationReportingListener reportingListener) {
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.featureFlags = featureFlags;
        this.clock = clock;
        this.reportingListener = reportingListener;
    }

    /** Whether the maps app is installed on the watch. */
    public final boolean isMapsInstalled() {
        try {
            dataSource.locationProvider.context.getPackageManager().getPackageInfo(MAPS_PACKAGE, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final CommuteResult getCommuteResult(boolean includeTransit) {
        return dataSource.getCommuteResult(includeTransit);
    }
}
