/*
 * Bridges module-bus events and connectivity broadcasts to a watch-face overlay UI. initialize
 * builds the overlay and a style applicator, then registers with the bus and for connectivity
 * broadcasts, and destroy undoes both registrations. Every subscribed handler copies one event's
 * fields into an overlay setter, except the watch-face style event, which goes to the applicator.
 * Internet reachability is not cached here: it is read from ConnectivityManager each time a
 * broadcast arrives and each time state is dumped.
 */
package com.google.android.clockwork.home2.module.watchfaceoverlay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.battery.BatteryChargeStateEvent;
import com.google.android.libraries.clock.impl.SystemClockImpl;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModeEntryProgressEvent;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.home2.module.airplanemode.AirplaneModeStateEvent;
import com.google.android.clockwork.home2.module.connectionstatus.ConnectionStatusEvent;
import com.google.android.clockwork.home2.module.gps.GpsActivityEvent;
import com.google.android.clockwork.home2.module.interruptionfilter.InterruptionFilterStateEvent;
import com.google.android.clockwork.home2.module.keyguard.KeyguardStateEvent;
import com.google.android.clockwork.home2.module.oobe.OobeHintHiddenEvent;
import com.google.android.clockwork.home2.module.oobe.OobeHintShownEvent;
import com.google.android.clockwork.home2.module.stream.UnreadStreamItemCountEvent;
import com.google.android.clockwork.home2.module.theatermode.TheaterModeStateEvent;
import com.google.android.clockwork.home.events.WatchFaceStyleReceivedEvent;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.views.ViewUtils;

/**
 * Module that enables a watch-face overlay showing system time and various status icons overlaid on
 * this watch-face.
 */
public final class WatchFaceOverlayModule implements UiModule, ModuleBus$Registrant {
  public final Activity mActivity;
  public final AmbientConfig mAmbientConfig;
  /**
   * Kept from initialize so destroy can unregister from the same bus.
   */
  public ModuleBus mModuleBus;

  public WatchFaceOverlayUi mOverlay;
  public WatchFaceStyleApplicator mWatchFaceStyleApplicator;

  public WatchFaceOverlayModule(Activity activity, AmbientConfig ambientConfig) {
    mActivity = activity;
    mAmbientConfig = ambientConfig;
  }

  @Override
  public void initialize(ModuleBus bus, RootView root) {
    mModuleBus = bus;
    // The overlay is built and attached to the root before the applicator, because the applicator
    // is handed this overlay instance.
    mOverlay =
        new WatchFaceOverlayUi(
            mActivity, FeatureFlags.INSTANCE.get(mActivity), mAmbientConfig,
            new SystemClockImpl());
    mOverlay.initialize(root);
    // The applicator also receives whether the screen is circular, read once here from the
    // activity.
    mWatchFaceStyleApplicator =
        new WatchFaceStyleApplicator(mActivity, mOverlay, ViewUtils.isCircular(mActivity));
    // Both registrations come after the overlay and applicator exist, so no handler or the
    // receiver can reach a null field through these registrations.
    mModuleBus.register(this);
    mActivity.registerReceiver(
        mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  /**
   * Created as a field initializer, but it reads mOverlay only when a broadcast is delivered,
   * which is after initialize has set it.
   */
  public final BroadcastReceiver mConnectivityReceiver =
      new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
          // The intent's extras are ignored; the state is recomputed from the active network on
          // each broadcast.
          mOverlay.setHasInternetConnection(hasInternetConnection());
        }
      };

  @Override
  public void registerGestureRecognizers(GestureRegistry r) {}

  @Override
  public void registerHandlers(Registrar homeRegistrar, Registrar companionRegistrar) {}

  @Override
  public void destroy() {
    // Expects initialize to have run, since it uses the receiver registration and the bus stored
    // there.
    mActivity.unregisterReceiver(mConnectivityReceiver);
    mModuleBus.unregister(this);
  }

  /** Prepares the overlay for ambient (type 0) or interactive (type 2) mode. */
  @Subscribe
  public void onAmbient(AmbientEvent ambientEvent) {
    // Any other type value leaves the overlay unchanged.
    switch (ambientEvent.type) {
      case 0:
        mOverlay.setupForAmbient();
        break;
      case 2:
        mOverlay.setupForInteractive();
        break;
      default:
        break;
    }
  }

  @Subscribe
  public void onUiModeEntryProgress(UiModeEntryProgressEvent event) {
    // The overlay gets the inverse of the entry progress: 0.25 becomes 0.75, so the overlay is at
    // 1.0 before entry starts and at 0.0 when entry completes.
    mOverlay.setProgress(1.0f - event.getProgress());
  }

  @Subscribe
  public void onUnreadStreamItemCount(UnreadStreamItemCountEvent event) {
    mOverlay.setShowUnreadCountIndicator(event.mUnreadCount, event.mFirstUnread);
  }

  @Subscribe
  public void onConnectionStatus(ConnectionStatusEvent event) {
    Boolean peerConnected = event.isPeerConnected();
    // A null value means peer state is unknown; the overlay keeps whatever it last showed.
    if (peerConnected != null) {
      mOverlay.setPeerConnected(peerConnected);
    }
  }

  @Subscribe
  public void onAirplaneModeState(AirplaneModeStateEvent event) {
    mOverlay.setAirplaneMode(event.mInAirplaneMode);
  }

  @Subscribe
  public void onTheaterModeState(TheaterModeStateEvent event) {
    mOverlay.setTheaterModeEnabled(event.mInTheaterMode);
  }

  @Subscribe
  public void onInterruptionFilterState(InterruptionFilterStateEvent event) {
    mOverlay.setInterruptionFilter(event.mInterruptionFilter);
  }

  @Subscribe
  public void onBatteryState(BatteryChargeStateEvent event) {
    mOverlay.setBatteryStatus(event.mBatteryLevel, event.mBatteryStatus, event.mPlugged);
  }

  @Subscribe
  public void onGpsActivity(GpsActivityEvent event) {
    mOverlay.setGpsActive(event.mActive);
  }

  @Subscribe
  public void onKeyguardState(KeyguardStateEvent event) {
    mOverlay.setKeyguardLocked(event.mKeyguardLocked);
  }

  @Subscribe
  public void onWatchFaceStyleReceived(WatchFaceStyleReceivedEvent event) {
    // Unlike the other handlers, the style goes through the applicator, which was given the
    // overlay and screen shape in initialize.
    mWatchFaceStyleApplicator.onStyleReceived(event.style);
  }

  @Subscribe
  public void onOobeHintShown(OobeHintShownEvent event) {
    mOverlay.setActiveOobeHint(event.mHintOverlay);
  }

  @Subscribe
  public void onOobeHintHidden(OobeHintHiddenEvent event) {
    mOverlay.hideActiveOobeHint(event.mId);
  }

  final boolean hasInternetConnection() {
    ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(
        Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // No active network yields false; a network that is still connecting already counts as
    // connected.
    return networkInfo != null && networkInfo.isConnectedOrConnecting();
  }

  @Override
  public void dumpState(IndentingPrintWriter pw, boolean verbose) {
    // Indents both the connectivity line and the overlay's own dump one level under the caller's
    // output.
    pw.increaseIndent();
    pw.printPair("hasInternetConnection", hasInternetConnection());
    // Ends the pair's line so the overlay's dump starts on a fresh line.
    pw.print("\n");
    mOverlay.dumpState(pw, verbose);
    pw.decreaseIndent();
  }
}
