/*
 * Sits in front of one of two HomeScreenCallbacks launchers and forwards most callbacks to
 * whichever is active. With no active launcher, callbacks do nothing and queries return false.
 * attachRootView registers the logging receiver, looks up the alternate launcher's intent and
 * installs a launcher. Each switch tears down the companion handler and the old launcher before
 * building the new one, and installLauncher attaches a RingablePairingHandler. onPause undoes all
 * of it: the handler, the launcher, the settings subscription, pending handler work and the
 * receiver.
 */
package unnamed;

import android.net.Uri;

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

public final class SwitchableLauncher implements HomeScreenCallbacks {
    private final Context context;
    private final SyncManager metricsLogger;
    private final FeatureManager settingsHelper;
    private final SettingsReader featureFlags;
    private final HomeHelper homeStateHolder;
    /**
     * Supplies the default launcher; get() is called on every switch to the default launcher.
     */
    private final Provider3 launcherProvider;
    private final Handler handler;
    private final TaskHolder subscription;
    /**
     * Records which launcher is installed, so updateAlternateLauncher switches only when the
     * setting disagrees.
     */
    boolean switchedToAlternate;
    private HomeScreenCallbacks activeLauncher;
    private HomeRootView rootView;
    private UiModeController launcherState;
    private Intent alternateIntent;
    private RingablePairingHandler companionHandler;
    /**
     * Registered in attachRootView and unregistered in onPause, so onPause must follow
     * attachRootView.
     */
    private final LauncherLoggingReceiver loggingReceiver = new LauncherLoggingReceiver();

    public SwitchableLauncher(Activity activity, SyncManager metricsLogger,
            FeatureManager settingsHelper, SettingsReader featureFlags,
            HomeHelper homeStateHolder, Provider3 launcherProvider) {
        Preconditions.checkNotNull(activity);
        this.context = activity;
        Preconditions.checkNotNull(metricsLogger);
        this.metricsLogger = metricsLogger;
        Preconditions.checkNotNull(settingsHelper);
        this.settingsHelper = settingsHelper;
        Preconditions.checkNotNull(featureFlags);
        this.featureFlags = featureFlags;
        Preconditions.checkNotNull(homeStateHolder);
        this.homeStateHolder = homeStateHolder;
        this.launcherProvider = launcherProvider;
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a Looper thread.
        this.handler = new Handler();
        // The returned subscription is closed in onPause.
        this.subscription = featureFlags.registerObserver(ChannelContract.LAUNCHER_SETTINGS,
                new DelegatingTask(this, 1),
                new Shim(handler));
        // If this task has not yet run, the removeCallbacksAndMessages call in onPause drops it.
        this.handler.post(new DispatchRunnable3(this, 6));

        // These two activities are enabled on every construction, whatever the launcher setting.
        setComponentEnabled("com.google.android.clockwork.sysui.experiences.media.MediaControlActivity",
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        setComponentEnabled("com.google.android.clockwork.home.retail.splash.RetailMediaControlActivity",
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    @Override
    public void attachRootView(UiModeController uiModeController, HomeRootView homeRootView) {
        // Both switch methods use launcherState and rootView, so these must be set before a
        // launcher is installed.
        Preconditions.checkNotNull(uiModeController);
        this.launcherState = uiModeController;
        Preconditions.checkNotNull(homeRootView);
        this.rootView = homeRootView;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.google.android.wear.home.launcher.ADD_FAVORITE");
        filter.addAction("com.google.android.wear.home.launcher.CLOSE");
        filter.addAction("com.google.android.wear.home.launcher.COLLAPSE_FOLDER");
        filter.addAction("com.google.android.wear.home.launcher.EXPAND_FOLDER");
        filter.addAction("com.google.android.wear.home.launcher.ACTION_LAUNCH_APP");
        filter.addAction("com.google.android.wear.home.launcher.OPEN");
        filter.addAction("com.google.android.wear.home.launcher.REMOVE_FAVORITE");
        filter.addAction("com.google.android.wear.home.launcher.SEARCH");
        filter.addAction("com.google.android.wear.home.launcher.SORT");
        // Covers more actions than LauncherLoggingTask has branches for; the folder, search and
        // sort actions reach its warning branch if dispatched there.
        this.context.registerReceiver(loggingReceiver, filter);
        String alternateLauncherPkg = FeatureManager.getLauncherPackage();
        Intent intent = null;
        // A null or empty package name leaves the intent null, which keeps the alternate launcher
        // disabled.
        if (!TextUtils.isEmpty(alternateLauncherPkg)) {
            intent = this.context
                    .getPackageManager()
                    .getLaunchIntentForPackage(alternateLauncherPkg);
            if (intent != null) {
                // setFlags replaces any flags the package manager put on the intent.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            } else {
                LogUtil.error("SwitchableLauncher",
                        "Device specified alternate launcher which is not installed: " +
                                alternateLauncherPkg);
            }
        }
        this.alternateIntent = intent;
        if (isAlternateLauncherEnabled()) {
            switchToAlternateLauncher();
        } else {
            switchToDefaultLauncher();
        }
    }

    @Override
    public void onResume() {
        if (activeLauncher != null) {
            activeLauncher.onResume();
        }
    }

    @Override
    public void onPause() {
        // Listeners and the active launcher go first, then the settings subscription, then pending
        // handler work, then the receiver.
        clearCompanionHandler();
        releaseActiveLauncher();
        subscription.close();
        handler.removeCallbacksAndMessages(null);
        context.unregisterReceiver(loggingReceiver);
    }

    @Override
    public void onDataUpdate(HomeActivityLifecycleEvent event) {
        if (activeLauncher != null) {
            activeLauncher.onDataUpdate(event);
        }
    }

    @Override
    public void setCardVisibility(IndentingPrinter pw, boolean dump) {
        if (activeLauncher != null) {
            activeLauncher.setCardVisibility(pw, dump);
        }
    }

    @Override
    public void onExit() {
        if (activeLauncher != null) {
            activeLauncher.onExit();
        }
    }

    @Override
    public void handleAction(String action) {
        if (activeLauncher != null) {
            activeLauncher.handleAction(action);
        }
    }

    @Override
    public void onAmbientEvent(AmbientEvent event) {
        if (activeLauncher != null) {
            activeLauncher.onAmbientEvent(event);
        }
    }

    @Override
    public void onCardsChanged() {
        if (activeLauncher != null) {
            activeLauncher.onCardsChanged();
        }
    }

    @Override
    public void onStart() {
        if (activeLauncher != null) {
            activeLauncher.onStart();
        }
    }

    @Override
    public void onTrimMemory(TrimMemoryEvent event) {
        if (activeLauncher != null) {
            activeLauncher.onTrimMemory(event);
        }
    }

    @Override
    public boolean canEnterModeAt(DisplayMode mode, int position) {
        // The query methods return false when no launcher is installed.
        return activeLauncher != null && activeLauncher.canEnterModeAt(mode, position);
    }

    @Override
    public boolean canEnterMode(DisplayMode mode) {
        return activeLauncher != null && activeLauncher.canEnterMode(mode);
    }

    @Override
    public boolean canEnterModeFrom(DisplayMode incomingMode, Point launchCoord, boolean isTouchMediated) {
        return activeLauncher != null
                && activeLauncher.canEnterModeFrom(incomingMode, launchCoord, isTouchMediated);
    }

    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        return activeLauncher != null && activeLauncher.onInterceptTouch(ev);
    }

    @Override
    public boolean isInteractive() {
        return activeLauncher != null && activeLauncher.isInteractive();
    }

    /**
     * Does nothing before attachRootView or after onPause, because activeLauncher is null then.
     * The component toggle runs on every call, even when no switch happens.
     */
    public void updateAlternateLauncher() {
        if (activeLauncher == null) {
            return;
        }
        boolean useAlternateLauncher = isAlternateLauncherEnabled();
        // Example: with the setting at 1 and the default launcher active, it switches to the
        // alternate one. Calling again with the same setting changes nothing.
        if (!switchedToAlternate && useAlternateLauncher) {
            switchToAlternateLauncher();
        } else if (switchedToAlternate && !useAlternateLauncher) {
            switchToDefaultLauncher();
        }
        setComponentEnabled("com.google.android.clockwork.home.complications.providers.MostRecentAppProviderService",
                useAlternateLauncher == true ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    private boolean isAlternateLauncherEnabled() {
        // Only exactly 1 enables it, and only when a launch intent was resolved; 0, 2 or a missing
        // app all mean the default launcher.
        return featureFlags.getInt(ChannelContract.LAUNCHER_SETTINGS, "alternate_launcher_enabled", 0) == 1
                && alternateIntent != null;
    }

    private void clearCompanionHandler() {
        if (companionHandler == null) {
            return;
        }
        // Only a registered handler has a listener to remove.
        if (companionHandler.isRegistered) {
            Wearable.CapabilityApi.removeListener(companionHandler.googleApiClient, companionHandler.registeredListener);
            companionHandler.isRegistered = false;
        }
        companionHandler = null;
    }

    private void switchToDefaultLauncher() {
        clearCompanionHandler();
        releaseActiveLauncher();
        // The new launcher gets the stored mode controller and root view, which attachRootView
        // set.
        activeLauncher = (HomeScreenCallbacks) launcherProvider.get();
        activeLauncher.attachRootView(launcherState, rootView);
        installLauncher(activeLauncher);
        switchedToAlternate = false;
    }

    private void releaseActiveLauncher() {
        if (activeLauncher != null) {
            // The outgoing launcher gets onPause, and for AlternateLauncherController that closes
            // it if it was launched.
            activeLauncher.onPause();
            activeLauncher = null;
        }
    }

    private void setComponentEnabled(String component, int state) {
        // DONT_KILL_APP changes the component state without stopping the app's process.
        context
                .getPackageManager()
                .setComponentEnabledSetting(
                        new ComponentName(context.getPackageName(), component),
                        state,
                        PackageManager.DONT_KILL_APP);
    }


    private void switchToAlternateLauncher() {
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
        DataStore broadcaster = new BroadcastSender(broadcastContext);
        SyncManager metricsLogger = this.metricsLogger;
        HomeHelper homeStateHolder = this.homeStateHolder;
        // alternateIntent is non-null here because every caller first checks
        // isAlternateLauncherEnabled. A null intent would fail the controller's null check.
        activeLauncher = new AlternateLauncherController(uiModeController, alternateLauncherIntent, closeIntent,
                activityStarter, broadcaster, metricsLogger, homeStateHolder);
        installLauncher(activeLauncher);
        switchedToAlternate = true;
    }


    private void installLauncher(HomeScreenCallbacks launcher) {
        // A new pairing handler is built for each installed launcher and reads prefs from the
        // combined home prefs.
        companionHandler =
                new RingablePairingHandler(launcher, launcherState, settingsHelper,
                        WearableHost.getSharedClient(), Wearable.CapabilityApi,
                        (SharedPreferences) HomePrefsMigrations.COMBINED_PREFS.get(context));
        // Outside iOS mode nothing is registered, so isRegistered stays false and
        // clearCompanionHandler skips removal.
        if (!companionHandler.pairingState.iosMode) {
            return;
        }
        CapabilityApi wearableApi = companionHandler.wearableApi;
        GoogleApiClient apiClient = companionHandler.googleApiClient;
        CapabilityApi.CapabilityListener listener = companionHandler.capabilityListener;
        DelegatingListener wrapper = new DelegatingListener(listener);
        // The wrapper is kept in registeredListener, so both clearCompanionHandler and the handler
        // remove the exact object that was added.
        wearableApi.addListener(apiClient, wrapper, Uri.parse("wear://*/ringablephone"), CapabilityApi.FILTER_LITERAL);
        companionHandler.registeredListener = wrapper;
        companionHandler.isRegistered = true;
        CapabilityApi deviceInfo = companionHandler.wearableApi;
        // Also asks once for the capability's current nodes, with the result routed through
        // CallbackDispatcher to the handler.
        Wearable.CapabilityApi.getCapability(companionHandler.googleApiClient, "ringablephone", 0)
                .setResultCallback(new CallbackDispatcher(companionHandler, 8));
    }
}
