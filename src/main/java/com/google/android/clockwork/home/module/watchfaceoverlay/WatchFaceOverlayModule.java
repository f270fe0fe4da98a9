/*
 * Shows the status overlay over the watch face and keeps it in step with system state. initialize
 * builds WatchFaceOverlayUi and a WatchFaceStyleApplicator around it, registers on the bus and
 * registers a receiver for connectivity changes. Each bus handler turns one event into a setter
 * call on the overlay, and watch face styles go through the applicator. Internet connectivity is
 * read from ConnectivityManager each time a broadcast arrives and again in dumpState.
 */
package com.google.android.clockwork.home.module.watchfaceoverlay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.ConnectionStatusEvent;
import com.google.android.clockwork.home.events.GpsActivityEvent;
import com.google.android.clockwork.home.events.InterruptionFilterStateEvent;
import com.google.android.clockwork.home.events.KeyguardStateEvent;
import com.google.android.clockwork.home.events.TheaterModeStateEvent;
import com.google.android.clockwork.home.events.UnreadStreamItemCountEvent;
import com.google.android.clockwork.home.events.WatchFaceStyleReceivedEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModeEntryProgressEvent;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.DefaultBurnInConfig;
import com.google.android.clockwork.settings.BurnInConfig;

/**
 * Overlays the watch face with the system time and the status icons, styled by what the watch
 * face asks for.
 */
public final class WatchFaceOverlayModule implements UiModule, ModuleBus$Registrant {
    private final Activity activity;
    private final AmbientConfig ambientConfig;
    /**
     * Stored so destroy can unregister.
     */
    private ModuleBus moduleBus;
    private WatchFaceOverlayUi overlay;
    private WatchFaceStyleApplicator styleApplicator;

    /**
     * Uses overlay, so it must not be registered before initialize has built the overlay.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every connectivity broadcast re-queries the active network.
            overlay.setHasInternetConnection(hasInternetConnection());
        }
    };

    public WatchFaceOverlayModule(Activity activity, AmbientConfig ambientConfig) {
        this.activity = activity;
        this.ambientConfig = ambientConfig;
    }

    @Override
    public void initialize(
            ModuleBus bus, RootView rootView) {
        this.moduleBus = bus;
        overlay = new WatchFaceOverlayUi(activity, FeatureFlags.INSTANCE.get(activity), ambientConfig,
                (BurnInConfig) DefaultBurnInConfig.INSTANCE.get(activity),
                CwEventLogger.getInstance(activity));
        overlay.initialize(rootView);
        // The applicator receives the overlay and whether the screen is round, and each received
        // style is handed to it.
        styleApplicator = new WatchFaceStyleApplicator(activity, overlay,
                activity.getResources().getConfiguration().isScreenRound());
        // Registered after the overlay exists: every handler uses it.
        bus.register(this);
        // No connectivity query runs here, so the overlay's internet flag stays at its initial
        // false until the first broadcast arrives.
        activity.registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void registerHandlers(Registrar keyHandlers, Registrar scrollHandlers) {
    }

    @Override
    public void registerGestureRecognizers(GestureRegistry gestureRegistry) {
    }

    @Subscribe
    public void onAmbient(AmbientEvent event) {
        // Other ambient types leave the overlay unchanged.
        if (event.type == 0) {
            overlay.setupForAmbient();
        } else if (event.type == 2) {
            overlay.setupForInteractive();
        }
    }

    /**
     * Example: entry progress 0.25 sets the overlay alpha to 0.75, and progress 1 makes it fully
     * transparent.
     */
    @Subscribe
    public void onUiModeEntryProgress(UiModeEntryProgressEvent event) {
        // The overlay fades out as another UI mode comes in.
        overlay.setProgress(1.0f - event.getProgress());
    }

    @Subscribe
    public void onUnreadStreamItemCount(UnreadStreamItemCountEvent event) {
        overlay.setUnreadCount(event.unreadCount, event.firstUnread);
    }

    @Subscribe
    public void onConnectionStatus(ConnectionStatusEvent event) {
        // Unknown peer state keeps the last known value.
        Boolean peerConnected = event.isPeerConnected();
        if (peerConnected != null) {
            overlay.setPeerConnected(peerConnected);
        }
    }

    @Subscribe
    public void onAirplaneModeState(AirplaneModeStateEvent event) {
        overlay.setAirplaneMode(event.inAirplaneMode);
    }

    @Subscribe
    public void onTheaterModeState(TheaterModeStateEvent event) {
        overlay.setTheaterModeEnabled(event.inTheaterMode);
    }

    @Subscribe
    public void onInterruptionFilterState(InterruptionFilterStateEvent event) {
        overlay.setInterruptionFilter(event.interruptionFilter);
    }

    @Subscribe
    public void onBatteryState(BatteryChargeStateEvent event) {
        // The normalized level becomes a whole percent by truncation: 0.999 gives 99, and only 1.0
        // gives 100.
        overlay.setBatteryStatus((int) (event.normalizedBatteryLevel * 100.0f), event.plugged);
    }

    @Subscribe
    public void onGpsActivity(GpsActivityEvent event) {
        overlay.setGpsActive(event.active);
    }

    @Subscribe
    public void onKeyguardState(KeyguardStateEvent event) {
        overlay.setKeyguardLocked(event.keyguardLocked);
    }

    @Subscribe
    public void onWatchFaceStyleReceived(WatchFaceStyleReceivedEvent event) {
        styleApplicator.onStyleReceived(event.style);
    }

    /**
     * Returns false when there is no active network; a network that is still connecting counts as
     * connected.
     */
    final boolean hasInternetConnection() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void destroy() {
        // The receiver registered in initialize is removed before the bus registration.
        activity.unregisterReceiver(connectivityReceiver);
        if (moduleBus != null) {
            moduleBus.unregister(this);
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.increaseIndent();
        // Queries connectivity live, so the printed value can differ from the overlay's stored
        // flag dumped below.
        pw.printPair("hasInternetConnection", hasInternetConnection());
        pw.print("\n");
        if (overlay != null) {
            overlay.dumpState(pw, verbose);
        }
        pw.decreaseIndent();
    }
}
