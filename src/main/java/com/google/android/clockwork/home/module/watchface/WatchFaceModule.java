/*
 * Hosts the watch face behind home. initialize adds a full-screen empty view and builds a
 * WatchFaceController around it from the module's dependencies. It then hooks the controller to
 * current-face changes and to a broadcast request receiver, and registers on the bus last. Bus
 * handlers turn ambient, UI mode, lifecycle, status, theater-mode watch face, interruption filter
 * and notification events into controller calls, mostly named status flags or a state push to the
 * wallpaper. The watch face gesture recognizers use the same controller, so they and every handler
 * need initialize to have run. destroy undoes the listener, stub, receiver and bus registrations.
 */
package com.google.android.clockwork.home.module.watchface;

import android.app.Activity;
import android.app.WallpaperManager;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.complications.ComplicationManager;
import com.google.android.clockwork.home.complications.SystemProviderMapping;
import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.ConnectionStatusEvent;
import com.google.android.clockwork.home.events.GpsActivityEvent;
import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.events.InterruptionFilterStateEvent;
import com.google.android.clockwork.home.events.KeyguardStateEvent;
import com.google.android.clockwork.home.events.NotificationCountEvent;
import com.google.android.clockwork.home.events.TheaterModeStateEvent;
import com.google.android.clockwork.home.events.TwmEvent;
import com.google.android.clockwork.home.events.WatchFaceStyleReceivedEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.gesture.LongPressGestureRecognizer;
import com.google.android.clockwork.home.gesture.LongPressRecognizer;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.watchfaces.ComplicationLabelAutoGenerator;
import com.google.android.clockwork.home.watchfaces.ComplicationLabelAutoGenerator$LabelsReadyListener;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.OffloadController;
import com.google.android.clockwork.home.watchfaces.OffloadEnabler;
import com.google.android.clockwork.home.watchfaces.TwmBroadcastManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceController;
import com.google.android.clockwork.home.watchfaces.WatchFaceController$A11yLabelsListener;
import com.google.android.clockwork.home.watchfaces.WatchFaceController$ViewUi;
import com.google.android.clockwork.home.watchfaces.WatchFaceController$WatchFaceVisibilityListener;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfoResolver;
import com.google.android.clockwork.home.watchfaces.WatchFaceServiceRequestReceiver;
import com.google.android.clockwork.home.watchfaces.WatchFaceVisibility;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.BurnInConfig;

/**
 * The watch face: the wallpaper shows through home's window while the watch face UI mode is
 * active. The module owns the {@link WatchFaceController} that talks to the wallpaper, feeds it
 * ambient, status and count changes from the bus, and forwards taps and long presses.
 */
public final class WatchFaceModule implements UiModule, ModuleBus$Registrant {
    private final Activity activity;
    private final BurnInConfig burnInConfig;
    private final AmbientConfig ambientConfig;
    private final WallpaperManager wallpaperManager;
    private final ComplicationManager complicationManager;
    private final WatchFaceVisibility watchFaceVisibility;
    private final CurrentWatchFaceManager currentWatchFaceManager;
    private final WatchFaceInfoResolver watchFaceInfoResolver;
    private final OffloadController offloadController;
    private final OffloadEnabler offloadEnabler;
    private final TwmBroadcastManager twmBroadcastManager;
    private final FeatureFlags featureFlags;
    public final CwEventLogger cwLogger;
    /**
     * Read by the style callback when a style arrives, so it must be set before the controller can
     * report one.
     */
    public ModuleBus moduleBus;
    /**
     * Created in initialize; the bus handlers and gesture recognizers use it without null checks.
     */
    public WatchFaceController watchFaceController;
    /**
     * Null before initialize and after destroy, which keeps destroy from unregistering the
     * receiver twice.
     */
    private WatchFaceServiceRequestReceiver requestReceiver;

    public WatchFaceModule(Activity activity, BurnInConfig burnInConfig, AmbientConfig ambientConfig,
            WallpaperManager wallpaperManager, ComplicationManager complicationManager,
            WatchFaceVisibility watchFaceVisibility, CurrentWatchFaceManager currentWatchFaceManager,
            WatchFaceInfoResolver watchFaceInfoResolver, OffloadController offloadController,
            OffloadEnabler offloadEnabler, TwmBroadcastManager twmBroadcastManager,
            FeatureFlags featureFlags) {
        this.activity = activity;
        this.burnInConfig = burnInConfig;
        this.ambientConfig = ambientConfig;
        this.wallpaperManager = wallpaperManager;
        this.complicationManager = complicationManager;
        this.watchFaceVisibility = watchFaceVisibility;
        this.currentWatchFaceManager = currentWatchFaceManager;
        this.watchFaceInfoResolver = watchFaceInfoResolver;
        this.offloadController = offloadController;
        this.offloadEnabler = offloadEnabler;
        this.twmBroadcastManager = twmBroadcastManager;
        this.featureFlags = featureFlags;
        this.cwLogger = CwEventLogger.getInstance(activity);
    }

    @Override
    public void initialize(
            ModuleBus bus, RootView rootView) {
        // Assigned first because the style lambda below reads this field rather than the
        // parameter.
        this.moduleBus = bus;
        // An empty view under every other module: its window token addresses the wallpaper.
        View view = new View(activity);
        rootView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The style callback re-emits each watch face style as a WatchFaceStyleReceivedEvent,
        // which the overlay module subscribes to.
        watchFaceController = new WatchFaceController(
                activity,
                burnInConfig,
                ambientConfig,
                style -> moduleBus.emit(new WatchFaceStyleReceivedEvent(style)),
                new WatchFaceController$A11yLabelsListener(this),
                new WatchFaceController$ViewUi(view),
                wallpaperManager,
                complicationManager,
                watchFaceVisibility,
                new WatchFaceController$WatchFaceVisibilityListener(this),
                currentWatchFaceManager,
                watchFaceInfoResolver,
                new SystemProviderMapping(),
                featureFlags,
                bus,
                cwLogger,
                offloadController,
                offloadEnabler,
                new ComplicationLabelAutoGenerator(activity,
                        new ComplicationLabelAutoGenerator$LabelsReadyListener(this)),
                HomePrefs.INSTANCE.get(activity),
                (MonotoneClock) DefaultClock.INSTANCE.get(activity),
                false);
        // Lets the controller react when the current watch face component changes; destroy removes
        // it again.
        currentWatchFaceManager.addListener(watchFaceController.watchFaceChangeListener);
        // The watch face asks for home's state (and reports whether it is visible) by broadcast.
        requestReceiver = new WatchFaceServiceRequestReceiver(watchFaceController);
        requestReceiver.register(activity);
        // Registered last, so no bus handler runs before watchFaceController and the request
        // receiver exist.
        bus.register(this);
    }

    @Override
    public void registerHandlers(Registrar keyHandlers, Registrar scrollHandlers) {
    }

    @Override
    public void registerGestureRecognizers(GestureRegistry gestureRegistry) {
        // The platform touch slop, scaled for the display, is handed to the watch face recognizer.
        int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        // Both recognizers apply only in the watch face UI mode and are registered with different
        // priority values.
        gestureRegistry.registerRecognizer(UiMode.MODE_WATCH_FACE,
                new WatchFaceGestureRecognizer(watchFaceController, touchSlop), 0);
        // Long presses reach the module through the client set on the next line.
        LongPressGestureRecognizer longPress = new LongPressGestureRecognizer(activity);
        longPress.setClient(new LongPressRecognizer.LongPressClient(this));
        gestureRegistry.registerRecognizer(UiMode.MODE_WATCH_FACE, longPress, 1);
    }

    @Subscribe
    public void onAmbientEvent(AmbientEvent event) {
        // Type 0 turns ambient on in the controller, type 2 turns it off and type 3 ends ambient
        // offload; any other type is ignored.
        switch (event.type) {
            case 0:
                watchFaceController.setInAmbientMode(true);
                break;
            case 2:
                watchFaceController.setInAmbientMode(false);
                break;
            case 3:
                watchFaceController.exitAmbientOffload();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onUiModeChange(UiModeChangeEvent event) {
        // The flag is written on every mode change, so leaving the watch face mode clears it;
        // showWatchFace runs only when entering that mode.
        boolean watchFaceMode = event.uiMode == UiMode.MODE_WATCH_FACE;
        watchFaceController.uiModeWatchFace = watchFaceMode;
        if (watchFaceMode) {
            watchFaceController.showWatchFace();
        }
    }

    @Subscribe
    public void onHomeActivityLifecycleEvent(HomeActivityLifecycleEvent event) {
        // On each resume, not just the first, the service binder is sent first and the state after
        // it.
        if (event == HomeActivityLifecycleEvent.LIFECYCLE_ON_RESUME) {
            watchFaceController.sendWatchFaceServiceBinder();
            watchFaceController.sendStateToWallpaper();
        }
    }

    @Subscribe
    public void onBatteryChargeState(BatteryChargeStateEvent event) {
        // Each status handler sets one named flag on the controller; the key strings are the names
        // the controller receives.
        watchFaceController.setStatus("charging", event.plugged);
    }

    @Subscribe
    public void onAirplaneModeState(AirplaneModeStateEvent event) {
        watchFaceController.setStatus("airplane_mode", event.inAirplaneMode);
    }

    @Subscribe
    public void onConnectionStatus(ConnectionStatusEvent event) {
        // Connected means at least one node. A null or empty node list reports false, and a single
        // node reports true.
        watchFaceController.setStatus("connected", event.nodes != null && !event.nodes.isEmpty());
    }

    @Subscribe
    public void onTheaterModeState(TheaterModeStateEvent event) {
        watchFaceController.setStatus("theater_mode", event.inTheaterMode);
    }

    @Subscribe
    public void onGpsActivity(GpsActivityEvent event) {
        watchFaceController.setStatus("gps_active", event.active);
    }

    /** Theater mode watch face: the face is asked for its decomposition, which the offload shows. */
    @Subscribe
    public void onTwmEvent(TwmEvent event) {
        // Example: if the event ends it while the watch face mode is active, showWatchFace runs;
        // outside that mode nothing is shown until the next mode change.
        watchFaceController.twmStarted = event.startTwm;
        if (event.startTwm) {
            watchFaceController.sendRequestDecomposition();
        } else if (watchFaceController.uiModeWatchFace) {
            watchFaceController.showWatchFace();
        }
    }

    @Subscribe
    public void onKeyguardState(KeyguardStateEvent event) {
        watchFaceController.setStatus("keyguard_locked", event.keyguardLocked);
    }

    @Subscribe
    public void onInterruptionFilterState(InterruptionFilterStateEvent event) {
        // The filter is stored on the controller before the push, so the push carries the new
        // value.
        watchFaceController.interruptionFilter = event.interruptionFilter;
        watchFaceController.sendStateToWallpaper();
    }

    @Subscribe
    public void onNotificationCount(NotificationCountEvent event) {
        // Both counts are stored before a single push, so the wallpaper never receives one count
        // updated without the other.
        watchFaceController.unreadCount = event.unreadCount;
        watchFaceController.notificationCount = event.totalCount;
        watchFaceController.sendStateToWallpaper();
    }

    @Override
    public void destroy() {
        // Each step is guarded, so destroy on a module that was never initialized does nothing.
        if (watchFaceController != null) {
            currentWatchFaceManager.removeListener(watchFaceController.watchFaceChangeListener);
            watchFaceController.disableWatchFaceServiceStub();
        }
        if (requestReceiver != null) {
            requestReceiver.unregister(activity);
            requestReceiver = null;
        }
        if (moduleBus != null) {
            moduleBus.unregister(this);
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        // Before initialize there is no controller, and nothing is printed.
        if (watchFaceController != null) {
            watchFaceController.dumpState(ipw, verbose);
        }
    }
}
