package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.clockwork.home.setup.OemSetupService;

import java.util.concurrent.ExecutorService;

/**
 * Holds what OemSetupService's gather requests share for the process and builds one setup
 * defaults receiver per request; the caller starts it with requestSetupDefaults().
 */
public final class OemDataGatherer {
    private final Context context;
    private final FeatureManager deviceInfo;
    private final CardController2 featureFlags;
    private final boolean retailBuild;
    private final Provider2 settingsProvider;
    private final AmbientWatchFaceController watchFaceLauncher;

    public OemDataGatherer(Context context, FeatureManager deviceInfo, CardController2 featureFlags, boolean retailBuild, Provider2 settingsProvider, AmbientWatchFaceController watchFaceLauncher) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.featureFlags = featureFlags;
        this.retailBuild = retailBuild;
        this.settingsProvider = settingsProvider;
        this.watchFaceLauncher = watchFaceLauncher;
    }

    /** The receiver posts its completion on handler and reports to service. */
    public final OemSetupReceiver createTileManager(ExecutorService executor, OemSetupService service, Handler handler, boolean upgradeInProgress) {
        return new OemSetupReceiver(context, deviceInfo, featureFlags, retailBuild, settingsProvider, watchFaceLauncher, executor, service, handler, upgradeInProgress);
    }
}
