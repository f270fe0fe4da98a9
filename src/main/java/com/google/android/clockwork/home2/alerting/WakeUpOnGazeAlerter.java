/*
 * Handles stream alerts by vibrating, then choosing how to light the screen. If the screen is
 * already interactive, it holds a short screen-on lock. If the screen is off and Smart Illuminate
 * is disabled, it wakes the screen directly. Otherwise it records the buzz time, starts a log
 * event and posts gaze-listener registration to the main looper. The detector later calls onGaze,
 * which wakes the screen or ends the preview, completes that log event and sends one event to the
 * logger per N gaze results.
 */
package com.google.android.clockwork.home2.alerting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home2.module.stream.ScreenWakeupController;
import com.google.android.clockwork.home2.module.stream.StreamPowerManager;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.stream.StreamAlerter;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwHomeSmartIlluminateLog;
import com.google.common.logging.Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState;
import com.google.common.logging.Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateNotificationType;
import com.google.common.logging.Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateTriggerState;

/**Implements the {@link GazeDetector.Listener} interface for alerting a notification */
public final class WakeUpOnGazeAlerter implements GazeDetector.Listener, Dumpable, StreamAlerter {
  /**
   * Passed to the gaze detector on registration; the constructor rejects null.
   */
  public final Context mContext;

  public final GazeDetector mGazeDetector;
  public final ScreenWakeupController mWakeUpController;
  public final SmartIlluminateConfigManager mSmartIlluminateConfig;
  public final StreamPowerManager mPowerManager;
  public final CwEventLogger mCwEventLogger;
  public final StreamVibrator mStreamVibrator;
  /**
   * A single registrar bound to this instance, reposted on each alert that arms gaze detection.
   */
  public final Runnable mRegisterGazeListener;
  /**
   * Bound to the main looper, so registration runs on the main thread whichever thread calls
   * alert.
   */
  public final Handler mHandler = new Handler(Looper.getMainLooper());

  /**
   * Elapsed-realtime stamp taken when gaze detection is armed; onGaze subtracts it to get the
   * buzz-to-gaze time.
   */
  public long mBuzzTime;
  public boolean mAmbient;
  /**
   * Gaze results counted since the last logged event; reset to 0 when it reaches the downsampling
   * factor.
   */
  public int mLogCounter;
  /**
   * Event for the current gaze attempt: alert replaces it, and onGaze merges results into it.
   */
  public Cw$CwEvent$Builder mLogEvent;

  public WakeUpOnGazeAlerter(
      final Context context,
      final CwEventLogger cwEventLogger,
      final StreamVibrator streamVibrator,
      final GazeDetector gazeDetector,
      final ScreenWakeupController wakeUpController,
      final StreamPowerManager powerManager,
      final SmartIlluminateConfigManager smartIlluminateConfigManager) {
    mStreamVibrator = streamVibrator;
    this.mGazeDetector = gazeDetector;
    this.mWakeUpController = wakeUpController;
    this.mSmartIlluminateConfig = smartIlluminateConfigManager;
    // checkNotNull throws NullPointerException for a null context or logger; the other
    // dependencies are stored without checks.
    this.mContext = Preconditions.checkNotNull(context);
    this.mCwEventLogger = Preconditions.checkNotNull(cwEventLogger);
    this.mPowerManager = powerManager;
    mRegisterGazeListener = new GazeListenerRegistrar(this);
  }

  @Override
  public boolean alert(final StreamAlertData alertData) {
    if (Log.isLoggable("GazeAlerter", Log.DEBUG)) {
      Log.d("GazeAlerter", "maybeAlertUser");
    }
    // Vibration is attempted before any screen decision, and the method returns true on every
    // path.
    mStreamVibrator.maybeVibrate(alertData);
    final int priority;
    if (mPowerManager.mPowerManager.isInteractive()) {
      // Screen is already on: keep it on for a short while.
      if (!mWakeUpController.mAmbient && !mWakeUpController.mTheaterMode
          && !mWakeUpController.mPowerManager.mPowerManager.isDeviceIdleMode()
          && mWakeUpController.mScreenOnLock != null) {
        // The lock is taken only outside ambient, theater and device-idle modes, and only if it
        // exists; it is released automatically after 1000 ms.
        mWakeUpController.mScreenOnLock.acquire(1000L);
      }
    } else {
      // Reached only when the screen is not interactive.
      if (!mSmartIlluminateConfig.isSmartIlluminateEnabled()) {
        if (Log.isLoggable("GazeAlerter", Log.DEBUG)) {
          Log.d("GazeAlerter", "Directly calling wakeUpController. Smart Illuminate enabled: false");
        }
        mWakeUpController.requestWakeup();
      } else {
        final StreamItem item = alertData.alertingItem;
        if (Log.isLoggable("GazeAlerter", Log.DEBUG)) {
          String gazeGkey = String.valueOf(GKeys.SMART_ILLUMINATE_ENABLED.retrieve());
          priority = item.getPriority();
          String self = String.valueOf(this);
          Log.d("GazeAlerter", new StringBuilder(63 + gazeGkey.length() + self
              .length()).append("shouldRunGazeDetection? , Gkeys ON = ").append(gazeGkey).append(", priority = ")
              .append(priority).append(", ").append(self).toString());
        }
        if (Log.isLoggable("GazeAlerter", Log.DEBUG)) {
          Log.d("GazeAlerter", new StringBuilder(54).append("shouldRunGazeDetection? , isAlreadyIlluminated = ")
              .append(mPowerManager.mPowerManager.isInteractive()).toString());
        }
        // Interactivity is checked again just before arming; if the screen became interactive in
        // the meantime, nothing is armed.
        if (!mPowerManager.mPowerManager.isInteractive()) {
          if (Log.isLoggable("GazeAlerter", Log.DEBUG)) {
            Log.d("GazeAlerter", "Should run gaze detection.");
          }
          // A fresh event for each armed attempt, tagged as a high-priority, triggered
          // notification; onGaze adds the outcome later.
          mLogEvent = Cw$CwEvent.newBuilder();
          final Cw$CwHomeSmartIlluminateLog.Builder logBuilder = Cw$CwHomeSmartIlluminateLog.newBuilder();
          logBuilder.setSmartIlluminateNotificationType(
              Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateNotificationType.CW_HOME_SMART_ILLUMINATE_NOTIFICATION_HIGH_PRIORITY);
          logBuilder.setSmartIlluminateTriggerState(
              Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateTriggerState.CW_HOME_SMART_ILLUMINATE_TRIGGERED);
          mLogEvent.setHomeSmartIlluminateLog(logBuilder.build());
          // The stamp is taken before posting, so the buzz-to-gaze time includes the delay until
          // the handler runs the registration.
          mBuzzTime = SystemClock.elapsedRealtime();
          mHandler.post(mRegisterGazeListener);
        }
      }
    }
    return true;
  }

  @Override
  public void onGaze(boolean userIsGazing) {
    if (Log.isLoggable("GazeAlerter", Log.DEBUG)) {
      Log.d("GazeAlerter", new StringBuilder(28).append("onGaze(isUserGazing = ").append(userIsGazing).append(")")
          .toString());
    }
    // On gaze, the screen is woken and the delay is recorded; for example, a buzz at 10,000 ms and
    // a gaze at 10,850 ms give 850.
    if (userIsGazing) {
      mWakeUpController.requestWakeup();
      mLogEvent.mergeHomeSmartIlluminateLog(
          Cw$CwHomeSmartIlluminateLog.newBuilder().setBuzzToGazeTimeMs((int) (SystemClock.elapsedRealtime()
              - mBuzzTime)).build());
    } else {
      // Without gaze, the controller's callback ends the preview instead of waking the screen.
      mWakeUpController.mCallback.endPreview();
    }
    // The detection state is merged for both outcomes.
    mLogEvent.mergeHomeSmartIlluminateLog(
        Cw$CwHomeSmartIlluminateLog.newBuilder().setGazeDetectionState(userIsGazing
            ? Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState.CW_HOME_GAZE_DETECTION_STATE_TRUE
            : Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState.CW_HOME_GAZE_DETECTION_STATE_FALSE).build());
    // A factor of 0 disables logging entirely. With a factor of 3, the counter goes 1, 2, 3; at 3
    // it resets and the event is logged, so every third result is sent.
    final int samplingRate = (Integer) GKeys.SMART_ILLUMINATE_LOGGING_DOWNSAMPLING_FACTOR.retrieve();
    boolean shouldLog = false;
    if (samplingRate != 0) {
      mLogCounter++;
      if (mLogCounter >= samplingRate) {
        mLogCounter = 0;
        shouldLog = true;
      }
    }
    if (shouldLog) {
      mCwEventLogger.logEvent(mLogEvent);
    }
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean includeLogs) {
    // Prints the Smart Illuminate flag and this object's own counters and flags under an indented
    // header, then restores the indent.
    writer.println("WakeUpOnGazeAlerter");
    writer.increaseIndent();
    writer.printPair("isSmartIlluminateEnabled", mSmartIlluminateConfig.isSmartIlluminateEnabled());
    writer.printPair("mBuzzTime", mBuzzTime);
    writer.printPair("mLogCounter", mLogCounter);
    writer.printPair("mAmbient", mAmbient);
    writer.print("\n");
    writer.decreaseIndent();
  }
}
