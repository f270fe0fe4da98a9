package unnamed;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.common.api.GoogleApiClient;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.TrimMemoryEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.common.base.Preconditions;
import java.util.Objects;

/**
 * Members of SwitchableLauncher that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class SwitchableLauncherOrphans {
    private final Context context;
    private final SyncManager metricsLogger;
    private final FeatureManager settingsHelper;
    private final SettingsReader featureFlags;
    private final HomeHelper homeStateHolder;
    private final Provider3 launcherProvider;
    private final Handler handler;
    private final TaskHolder subscription;
    boolean switchedToAlternate;
    private HomeScreenCallbacks activeLauncher;
    private HomeRootView rootView;
    private UiModeController launcherState;
    private Intent alternateIntent;
    private RingablePairingHandler companionHandler;

    private void switchToAlternateLauncher() {
        // Clearing and releasing first means the old launcher gets onPause and its listener is
        // removed before the new one is installed.
        clearCompanionHandler();
        releaseActiveLauncher();
        UiModeController uiModeController = launcherState;
        Intent alternateLauncherIntent = alternateIntent;
        Intent closeIntent = new Intent("com.google.android.clockwork.CLOSE_LAUNCHER");
        Context context = this.context;
        Objects.requireNonNull(context);
        IntentCallback activityStarter = new ActivityStarter(context, 1);
        Context broadcastContext = this.context;
        Objects.requireNonNull(broadcastContext);
        IntentBroadcaster broadcaster = new BroadcastSender(broadcastContext);
        SyncManager metricsLogger = this.metricsLogger;
        HomeHelper homeStateHolder = this.homeStateHolder;
        // attachRootView is not called for this launcher.
        activeLauncher = new AlternateLauncherController(uiModeController, alternateLauncherIntent, closeIntent,
                activityStarter, broadcaster, metricsLogger, homeStateHolder);
        installLauncher(activeLauncher);
        switchedToAlternate = true;
    }

    private void installLauncher(HomeScreenCallbacks launcher) {
        // A handler is created for every launcher. Its listener is registered only in iOS mode.
        companionHandler =
                new RingablePairingHandler(launcher, launcherState, settingsHelper,
                        WearableHost.getSharedClient(), Wearable.CapabilityApi,
                        (SharedPreferences) HomePrefsMigrations.PREF_LOCK_FACTORY.get(context));
        if (!companionHandler.pairingState.iosMode) {
            return;
        }
        CapabilityApi wearableApi = companionHandler.wearableApi;
        GoogleApiClient apiClient = companionHandler.googleApiClient;
        CapabilityApi.CapabilityListener listener = companionHandler.capabilityListener;
        DelegatingListener wrapper = new DelegatingListener(listener);
        IntentFilter filter = ChannelStreamInfo.createFilter("com.google.android.gms.wearable.CAPABILITY_CHANGED");
        // Only capability changes on this data path reach the listener.
        filter.addDataPath("/ringablephone", 0);
        IntentFilter[] filters = new IntentFilter[]{filter};
        ListenerRegistrar.addListener(apiClient, new FilterSet(filters, 1), wrapper);
        // Marks the listener for removal by clearCompanionHandler on a switch or pause.
        companionHandler.isRegistered = true;
        CapabilityApi deviceInfo = companionHandler.wearableApi;
        // Also queries the capability's current state, not only later changes.
        Wearable.CapabilityApi.getCapability(companionHandler.googleApiClient, "ringablephone", 0)
                .addCallback(new CallbackDispatcher(companionHandler, 8));
    }
}
