/*
 * Drives the watch face, which draws as the wallpaper behind the home activity, by sending
 * wallpaper commands through the home view's window token: binder, properties, ambient and
 * notification state, indicator status, touches and decomposition requests. Showing and hiding
 * toggle FLAG_SHOW_WALLPAPER on the activity window under activityLock. Ambient transitions go
 * through OffloadController, and posted runnables hide the face and enable offload once data is
 * sent. When the bound face changes, per-face state is reset. If the restore flag is on, a switch
 * to the fallback face schedules a delayed restore of the last face saved in homePrefs.
 */
package com.google.android.clockwork.home.watchfaces;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.complications.ComplicationManager;
import com.google.android.clockwork.home.complications.ComplicationManager$ComplicationDataSender;
import com.google.android.clockwork.home.complications.SystemProviderMapping;
import com.google.android.clockwork.home.events.ContentDescriptionLabelsEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.BurnInConfig;

import googledata.experiments.mobile.wear.features.RestoreWatchFace;
import googledata.experiments.mobile.wear.features.RestoreWatchFaceFlags;

import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

/**
 * Controls the watch face.
 */
public final class WatchFaceController implements Dumpable {
  private static final String TAG = "WatchFaceController";
  /**
   * Set true by maybeStartOffloadRunnable when the device is ambient and offloadable; cleared by
   * exitAmbientOffload.
   */
  public boolean allowAmbientOffload;

  /**
   * Returns the home view's window token, or null (logged) when viewUi is null or the view has no
   * window. Each sender method below skips its command on null.
   */
  public final IBinder getWindowToken() {
    if (this.viewUi == null) {
      Log.w(TAG, "mViewUi is null");
      return null;
    }
    IBinder windowToken = this.viewUi.view.getWindowToken();
    if (windowToken != null) {
      return windowToken;
    }
    Log.w(TAG, "WindowToken from mView is null.");
    return null;
  }

  /**
   * Clears FLAG_SHOW_WALLPAPER so the wallpaper is no longer shown behind the window, and drops
   * any show deferred during a face change. With a null activity, showingWatchFace stays true, so
   * a later call can still hide.
   */
  public final void hideWatchFace() {
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, new StringBuilder(37).append("hideWatchFace: showingWatchFace=").append(this.showingWatchFace).toString());
    }
    if (this.showingWatchFace) {
      this.pendingShowWatchFace = false;
      synchronized (this.activityLock) {
        if (this.activity != null) {
          this.showingWatchFace = false;
          this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        }
      }
    }
  }

  /**
   * Adds FLAG_SHOW_WALLPAPER, then pushes current state to the wallpaper. It does nothing when
   * already showing, while twmStarted is set, or when ambient offload is possible. During a watch
   * face change it only records pendingShowWatchFace.
   */
  public final void showWatchFace() {
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, new StringBuilder(37).append("showWatchFace: showingWatchFace=").append(this.showingWatchFace).toString());
    }
    if (!this.showingWatchFace && !this.twmStarted && !this.offloadController.isInAmbientAndOffloadable()) {
      if (this.watchFaceChangeInProgress) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Ignoring request to show watch face because change is in progress");
        }
        this.pendingShowWatchFace = true;
        return;
      }
      synchronized (this.activityLock) {
        if (this.activity == null) {
          return;
        }
        this.showingWatchFace = true;
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
      }
      sendStateToWallpaper();
    }
  }

  /**
   * Leaves and disables ambient offload, then restores visibility from uiModeWatchFace. For
   * example, after maybeStartOffloadRunnable hid the face, a true uiModeWatchFace shows it again.
   */
  public final void exitAmbientOffload() {
    this.offloadController.exitAmbient();
    this.allowAmbientOffload = false;
    this.offloadEnabler.setAmbientOffloadEnabled(false);
    if (this.uiModeWatchFace) {
      showWatchFace();
    } else {
      hideWatchFace();
    }
  }

  /**
   * Reads the face saved by sendWatchFaceServiceBinder. A null from
   * ComponentName.unflattenFromString means there is no usable saved face, and callers then skip
   * restoring.
   */
  final ComponentName getLastWatchFace() {
      SharedPreferences sharedPreferences = this.homePrefs;
      return ComponentName.unflattenFromString(sharedPreferences.getString("last_watch_face", ""));
  }

  /**
   * Gives the watch face a WatchFaceServiceStub binder through SET_BINDER, along with display
   * padding, and requests its style while pendingRequestStyle is set. When the current face
   * differs from the bound one, the old stub is disabled and per-face state is reset before
   * binding. The restore logic also runs only then.
   */
  public final void sendWatchFaceServiceBinder() {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "sendWatchFaceServiceBinder");
    }
    ComponentName currentWatchFace = this.currentWatchFaceManager.getCurrentWatchFaceComponent();
    if (!currentWatchFace.equals(this.currentBoundWatchFace)) {
      // Disabling first makes later calls from the previous face's stub be ignored; a new stub is
      // created below.
      disableWatchFaceServiceStub();
      this.shouldSendStatus = false;
      // Skipped on the first bind, when no face was bound before.
      if (this.currentBoundWatchFace != null) {
        exitAmbientOffload();
        this.offloadController.clearDecomposition();
        this.offloadController.clearComplicationData();
      }
      this.pendingRequestStyle = true;
      this.receivedDecomposition = false;
      setContentDescriptionLabels(null);
      ComplicationLabelAutoGenerator complicationLabelAutoGenerator = this.autoGenerator;
      if (complicationLabelAutoGenerator != null) {
        complicationLabelAutoGenerator.enableAutoAccessibilityLabels = true;
        complicationLabelAutoGenerator.complicationDescriptionLabels.clear();
      }
      if (((RestoreWatchFaceFlags) RestoreWatchFace.INSTANCE.get()).enabled()) {
        // Any restore scheduled for an earlier fallback is cancelled before deciding again.
        this.mainThreadHandler.removeCallbacks(this.restoreWatchFaceRunnable);
        if (!currentWatchFace.equals(this.currentWatchFaceManager.getFallbackWatchFaceComponent())) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            String valueOf = String.valueOf(currentWatchFace);
            Log.d(TAG, new StringBuilder(valueOf.length() + 26).append("Watch face has changed to ").append(valueOf).toString());
          }
          this.cwEventLogger.incrementCounter(Counter.WEAR_HOME_WATCH_FACE_CHANGE_NOT_FALLBACK);
          // Only non-fallback faces are saved, so the restore target is never the fallback itself.
          this.homePrefs.edit().putString("last_watch_face", currentWatchFace.flattenToString()).apply();
        } else {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Change to fall back watch face detected.");
          }
          this.cwEventLogger.incrementCounter(Counter.WEAR_HOME_WATCH_FACE_FALLBACK);
          // Time of the last restore, written by restoreWatchFaceRunnable; 0 when none has
          // happened.
          long j = this.homePrefs.getLong("watch_face_last_switch_back_time", 0L);
          if (getLastWatchFace() != null) {
            // Example with minTimeSincePreviousRestoreSeconds 300: a restore 120 s ago gives
            // 120000 <= 300000, so the saved face is forgotten. A restore 400 s ago instead posts
            // a restore after restoreDelaySeconds.
            if (this.clock.getCurrentTimeMs() - j <= TimeUnit.SECONDS.toMillis(((RestoreWatchFaceFlags) RestoreWatchFace.INSTANCE.get()).minTimeSincePreviousRestoreSeconds())) {
              if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Not restoring watch face as not enough time since last restore.");
              }
              this.cwEventLogger.incrementCounter(Counter.WEAR_HOME_WATCH_FACE_NOT_RESTORED_TOO_RECENT);
              // With the saved face removed, the next fallback has nothing to restore until
              // another non-fallback face is bound.
              this.homePrefs.edit().remove("last_watch_face").apply();
            } else {
              if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Scheduling restore of previous watch face.");
              }
              this.mainThreadHandler.postDelayed(this.restoreWatchFaceRunnable, TimeUnit.SECONDS.toMillis(((RestoreWatchFaceFlags) RestoreWatchFace.INSTANCE.get()).restoreDelaySeconds()));
            }
          }
        }
      }
      // Recorded after the reset so the block above runs once per face change, not on every call.
      this.currentBoundWatchFace = currentWatchFace;
    }
    // Recreated after each disable, so every face change gets a fresh stub.
    if (this.watchFaceServiceStub == null) {
      this.watchFaceServiceStub = new WatchFaceController$WatchFaceServiceStub(this);
    }
    IBinder windowToken = getWindowToken();
    if (windowToken != null) {
      Bundle bundle = new Bundle();
      bundle.putBinder("binder", this.watchFaceServiceStub.asBinder());
      this.wallpaperManager.sendWallpaperCommand(windowToken, "com.google.android.wearable.action.SET_BINDER", 0, 0, 0, bundle);
      this.wallpaperManager.setDisplayPadding(this.displayPadding);
      // The style is requested on each call until a style arrives and clears pendingRequestStyle.
      if (this.pendingRequestStyle) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Requesting initial style from the watch face.");
        }
        this.wallpaperManager.sendWallpaperCommand(windowToken, "com.google.android.wearable.action.REQUEST_STYLE", 0, 0, 0, null);
      }
    }
  }

  /**
   * Sends SET_PROPERTIES with burn-in protection, low-bit ambient, retail mode and offload support
   * as read at call time.
   */
  public final void sendProperties() {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "sendProperties");
    }
    IBinder windowToken = getWindowToken();
    if (windowToken != null) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("burn_in_protection", this.burnInConfig.isProtectionEnabled());
      bundle.putBoolean("low_bit_ambient", this.ambientConfig.isLowBitEnabled());
      bundle.putBoolean("in_retail_mode", this.inRetailMode);
      bundle.putBoolean("offload_supported", this.offloadController.isOffloadSupported());
      this.wallpaperManager.sendWallpaperCommand(windowToken, "com.google.android.wearable.action.SET_PROPERTIES", 0, 0, 0, bundle);
    }
  }

  /**
   * Sends BACKGROUND_ACTION with the ambient flag and notification counters, plus an
   * indicator_status bundle when the latest style hides the status bar. While no style has
   * arrived, it first re-sends the binder and properties.
   */
  public final void sendStateToWallpaper() {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "sendStateToWallpaper");
    }
    IBinder windowToken = getWindowToken();
    if (windowToken != null) {
      if (this.pendingRequestStyle) {
        sendWatchFaceServiceBinder();
        sendProperties();
      }
      Bundle bundle = new Bundle();
      // Example: ambient with offload ready reports false; ambient without offload ready reports
      // true.
      bundle.putBoolean("ambient_mode", this.watchFaceVisibility.isInAmbient && !this.offloadController.readyToOffload());
      bundle.putInt("interruption_filter", this.interruptionFilter);
      bundle.putInt("unread_count", this.unreadCount);
      bundle.putInt("notification_count", this.notificationCount);
      // Follows the latest style's hideStatusBar; reset to false on each face change.
      if (this.shouldSendStatus) {
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("charging", this.isCharging);
        bundle2.putBoolean("airplane_mode", this.inAirplaneMode);
        bundle2.putBoolean("connected", this.isConnected);
        bundle2.putBoolean("theater_mode", this.inTheaterMode);
        bundle2.putBoolean("gps_active", this.isGpsActive);
        bundle2.putInt("interruption_filter", this.interruptionFilter);
        bundle2.putBoolean("keyguard_locked", this.isKeyguardLocked);
        bundle.putBundle("indicator_status", bundle2);
      }
      this.wallpaperManager.sendWallpaperCommand(windowToken, "com.google.android.wearable.action.BACKGROUND_ACTION", 0, 0, 0, bundle);
    }
  }

  /**
   * Marks the stub disabled before dropping it, because the watch face may still hold its binder.
   * The stub's runnables check isEnabled.
   */
  public final void disableWatchFaceServiceStub() {
    if (this.watchFaceServiceStub != null) {
      this.watchFaceServiceStub.isEnabled = false;
      this.watchFaceServiceStub = null;
    }
  }

  /**
   * Updates WatchFaceVisibility and runs its exit and enter hooks only on a real mode change while
   * visible. Entering ambient tries offload first; if enterAmbient returns false, state is sent
   * and the face shown. Leaving ambient re-sends binder and state, then exits offload.
   */
  public final void setInAmbientMode(boolean isAmbient) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, new StringBuilder(22).append("setInAmbientMode ").append(isAmbient).toString());
    }
    WatchFaceVisibility watchFaceVisibility = this.watchFaceVisibility;
    if (watchFaceVisibility.isInAmbient != isAmbient) {
      watchFaceVisibility.isInAmbient = isAmbient;
      if (watchFaceVisibility.isVisible) {
        if (watchFaceVisibility.isInAmbient) {
          watchFaceVisibility.exitingInteractive();
          watchFaceVisibility.enteringAmbient();
        } else {
          watchFaceVisibility.exitingAmbient();
          watchFaceVisibility.enteringInteractive();
        }
      }
    }
    if (isAmbient) {
      if (!this.offloadController.enterAmbient(this.onDecompositionUpdatesSentRunnable)) {
        sendStateToWallpaper();
        showWatchFace();
      }
    } else {
      sendWatchFaceServiceBinder();
      sendStateToWallpaper();
      exitAmbientOffload();
    }
  }

  /**
   * Stores one indicator flag by category and re-sends state; unknown categories are logged, but
   * state is still sent. A null category throws NullPointerException from the string switch.
   */
  public final void setStatus(String category, boolean status) {
    switch (category) {
      case "charging":
        this.isCharging = status;
        break;
      case "airplane_mode":
        this.inAirplaneMode = status;
        break;
      case "connected":
        this.isConnected = status;
        break;
      case "theater_mode":
        this.inTheaterMode = status;
        break;
      case "gps_active":
        this.isGpsActive = status;
        break;
      case "keyguard_locked":
        this.isKeyguardLocked = status;
        break;
      default:
        Log.w(TAG, String.valueOf(category).concat(" is not supported"));
        break;
    }
    sendStateToWallpaper();
  }

  /**
   * Forwards a touch as a wallpaper command named by action, with x and y as coordinates, z as 0
   * and the event time as tap_time.
   */
  public final void sendWallpaperTouchEvent(String action, int x, int y, long eventTime) {
    IBinder windowToken = getWindowToken();
    if (windowToken != null) {
      Bundle bundle = new Bundle();
      bundle.putLong("tap_time", eventTime);
      this.wallpaperManager.sendWallpaperCommand(windowToken, action, x, y, 0, bundle);
    }
  }

  public final void sendRequestDecomposition() {
    IBinder windowToken = getWindowToken();
    if (windowToken != null) {
      this.wallpaperManager.sendWallpaperCommand(windowToken, "com.google.android.wearable.action.REQUEST_DECOMPOSITION", 0, 0, 0, null);
    }
  }

  /**
   * Emits labels on the module bus only when complication accessibility is enabled. A null array
   * is emitted as is, as happens on a face change.
   */
  public final void setContentDescriptionLabels(ContentDescriptionLabel[] labels) {
    if (this.featureFlags.isWatchfaceComplicationsAccessibilityEnabled()) {
      this.a11yLabelsListener.module.moduleBus.emit(new ContentDescriptionLabelsEvent(labels));
    }
  }

  /**
   * Prints the state flags; a missing stub is reported as disabled.
   */
  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
    writer.increaseIndent();
    writer.printPair("mPendingRequestStyle", this.pendingRequestStyle);
    writer.printPair("isVisible", this.watchFaceVisibility.isVisible);
    writer.printPair("isAmbient", this.watchFaceVisibility.isInAmbient);
    writer.printPair("showingWatchFace", this.showingWatchFace);
    writer.printPair("mInterruptionFilter", this.interruptionFilter);
    writer.printPair("mUnreadCount", this.unreadCount);
    writer.printPair("mNotificationCount", this.notificationCount);
    writer.printPair("mShouldSendStatus", this.shouldSendStatus);
    writer.printPair("mIsCharging", this.isCharging);
    writer.printPair("mInAirplaneMode", this.inAirplaneMode);
    writer.printPair("mIsGpsActive", this.isGpsActive);
    writer.printPair("mIsConnected", this.isConnected);
    writer.printPair("mInTheaterMode", this.inTheaterMode);
    writer.printPair("mWatchFaceServiceStub.isEnabled", this.watchFaceServiceStub != null && this.watchFaceServiceStub.isEnabled);
    writer.print("\n");
    writer.decreaseIndent();
  }

  /**
   * Null checks cover viewUi, the visibility listener, both watch face managers, the provider
   * mapping, flags, logger and offload objects. The complication manager then receives retail
   * mode, this controller's data sender and the current face, and the offload controller gets a
   * TWM cancel listener.
   */
  public WatchFaceController(Activity activity, BurnInConfig burnInConfig, AmbientConfig ambientConfig, WatchFaceController$StyleReceiver styleReceiver, WatchFaceController$A11yLabelsListener a11yLabelsListener, WatchFaceController$ViewUi viewUi, WallpaperManager wallpaperService, ComplicationManager complicationManager, WatchFaceVisibility watchFaceVisibility, WatchFaceController$WatchFaceVisibilityListener watchFaceVisibilityListener, CurrentWatchFaceManager currentWatchFaceManager, WatchFaceInfoResolver watchFaceInfoResolver, SystemProviderMapping systemProviderMapping, FeatureFlags featureFlags, ModuleBus moduleBus, CwEventLogger cwEventLogger, OffloadController offloadController, OffloadEnabler offloadEnabler, ComplicationLabelAutoGenerator complicationLabelAutoGenerator, SharedPreferences homePrefs, MonotoneClock clock, boolean inRetailMode) {
    this.burnInConfig = burnInConfig;
    this.ambientConfig = ambientConfig;
    this.activity = activity;
    this.styleReceiver = styleReceiver;
    this.a11yLabelsListener = a11yLabelsListener;
    this.viewUi = (WatchFaceController$ViewUi) Preconditions.checkNotNull(viewUi);
    this.wallpaperManager = wallpaperService;
    this.visibilityListener = (WatchFaceController$WatchFaceVisibilityListener) Preconditions.checkNotNull(watchFaceVisibilityListener);
    this.currentWatchFaceManager = (CurrentWatchFaceManager) Preconditions.checkNotNull(currentWatchFaceManager);
    this.watchFaceInfoResolver = (WatchFaceInfoResolver) Preconditions.checkNotNull(watchFaceInfoResolver);
    this.systemProviderMapping = (SystemProviderMapping) Preconditions.checkNotNull(systemProviderMapping);
    this.featureFlags = (FeatureFlags) Preconditions.checkNotNull(featureFlags);
    this.moduleBus = moduleBus;
    this.cwEventLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
    this.offloadController = (OffloadController) Preconditions.checkNotNull(offloadController);
    this.offloadEnabler = (OffloadEnabler) Preconditions.checkNotNull(offloadEnabler);
    this.autoGenerator = complicationLabelAutoGenerator;
    this.homePrefs = homePrefs;
    this.clock = clock;
    this.displayPadding = new Rect(0, 0, 0, 0);
    this.complicationManager = complicationManager;
    this.watchFaceVisibility = watchFaceVisibility;
    // The sender keeps this controller, and the complication data runnable reaches autoGenerator
    // through it.
    this.dataSender = new ComplicationManager$ComplicationDataSender(this);
    // Retail mode is always off; the inRetailMode argument is ignored.
    this.inRetailMode = false;
    this.complicationManager.setInRetailMode(this.inRetailMode);
    this.complicationManager.setDataSender(this.dataSender);
    this.complicationManager.setActiveWatchFace(this.currentWatchFaceManager.getCurrentWatchFaceComponent());
    offloadController.setTwmCancelListener(new OffloadController$TwmCancelListener(this));
  }

  /**
   * Null until the first sendWatchFaceServiceBinder and again after disableWatchFaceServiceStub.
   */
  private WatchFaceController$WatchFaceServiceStub watchFaceServiceStub;

  /**
   * Face the current stub was made for; null before the first bind.
   */
  private ComponentName currentBoundWatchFace;

  public final CurrentWatchFaceManager currentWatchFaceManager;

  public final WallpaperManager wallpaperManager;

  public final ComplicationManager complicationManager;

  public final ComplicationManager$ComplicationDataSender dataSender;

  public final WatchFaceVisibility watchFaceVisibility;

  private final SystemProviderMapping systemProviderMapping;

  public final ComplicationLabelAutoGenerator autoGenerator;

  public final CwEventLogger cwEventLogger;

  public final OffloadController offloadController;

  public final OffloadEnabler offloadEnabler;

  public final WatchFaceInfoResolver watchFaceInfoResolver;

  public final ModuleBus moduleBus;

  public boolean shouldSendStatus;

  /**
   * Read by exitAmbientOffload and maybeStartOffloadRunnable to decide whether to show or hide the
   * face.
   */
  public boolean uiModeWatchFace;

  public Activity activity;

  public WatchFaceController$StyleReceiver styleReceiver;

  private final WatchFaceController$A11yLabelsListener a11yLabelsListener;

  public WatchFaceController$ViewUi viewUi;

  public final WatchFaceController$WatchFaceVisibilityListener visibilityListener;

  public BurnInConfig burnInConfig;

  private final AmbientConfig ambientConfig;

  /**
   * All-zero padding, sent with each SET_BINDER.
   */
  private final Rect displayPadding;

  public final boolean inRetailMode;

  /**
   * Sent in each BACKGROUND_ACTION, and also inside indicator_status.
   */
  public int interruptionFilter;

  public int unreadCount;

  public int notificationCount;

  /**
   * Indicator flags set by setStatus and sent only inside indicator_status.
   */
  private boolean isCharging;

  private boolean inAirplaneMode;

  private boolean isConnected;

  private boolean inTheaterMode;

  private boolean isGpsActive;

  private boolean isKeyguardLocked;

  public final SharedPreferences homePrefs;

  public final MonotoneClock clock;

  /**
   * Posted after decomposition updates; also passed to enterAmbient by the sidekick callback.
   */
  public final Runnable maybeStartOffloadRunnable = new WatchFaceController$$Lambda$1(this);

  private final Runnable onDecompositionUpdatesSentRunnable = new WatchFaceController$$Lambda$2(this);

  /**
   * Guards reads and writes of activity in show, hide and the activity-launch runnable.
   */
  public final Object activityLock = new Object();

  public final FeatureFlags featureFlags;

  /**
   * Posted with a delay on a switch to the fallback face; cancelled on each face change.
   */
  public final Runnable restoreWatchFaceRunnable = new WatchFaceController$$Lambda$0(this);

  /**
   * While set, showWatchFace does nothing.
   */
  public boolean twmStarted;

  /**
   * Main-looper handler for the restore and offload runnables.
   */
  public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

  /**
   * Set when a show is deferred by a face change; hideWatchFace clears it.
   */
  public boolean pendingShowWatchFace;

  public boolean watchFaceChangeInProgress = false;

  public final CurrentWatchFaceManager$WatchFaceChangeListener watchFaceChangeListener = new CurrentWatchFaceManager$WatchFaceChangeListener(this);

  /**
   * Starts true so the first binder send requests a style; set again on each face change.
   */
  public boolean pendingRequestStyle = true;

  public boolean receivedDecomposition;

  /**
   * Starts true, so showWatchFace does nothing until a hide has happened.
   */
  public boolean showingWatchFace = true;
}
