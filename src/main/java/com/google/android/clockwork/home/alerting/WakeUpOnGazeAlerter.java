/*
 * Routes each incoming stream alert to a screen wake-up, either at once or after the user looks at
 * the watch, and later tells the alerting source to unpin the alerted item. alert() vibrates,
 * records the item's revision and source, and then takes one of three paths: if the screen is
 * interactive it holds the screen on and unpins at once; if Smart Illuminate is off it requests a
 * wake-up; otherwise it posts gaze-listener registration to the main thread. onGaze() then either
 * wakes the screen or ends the gaze window and unpins, builds a Smart Illuminate log record and
 * hands it to the visits logger on a downsampled basis. buzzTime is set by the posted registration
 * and read and cleared by onGaze(). lastAlertingRevision and lastAlertingSource are shared by
 * alert(), onGaze() and setAmbient() through notifyAlertingProcessed().
 */
package com.google.android.clockwork.home.alerting;

import com.google.common.base.Preconditions;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.home.common.power.WakeLockWrapper;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.stream.AlertingSource;
import com.google.android.clockwork.stream.StreamAlerter;
import com.google.common.logging.Cw$CwHomeSmartIlluminateLog;
import com.google.common.logging.Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState;
import com.google.common.logging.Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateNotificationType;
import com.google.common.logging.Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateTriggerState;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * Stream alerter which triggers wakeups for important notifications when the user gazes at the
 * watch.
 */
public final class WakeUpOnGazeAlerter
        implements GazeDetector.Listener, Dumpable, StreamAlerter {
    private static final String TAG = "GazeAlerter";

    public final Context context;
    /**
     * Bound to the main looper, so the posted gaze-listener registration always runs on the main
     * thread, whatever thread calls alert().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final GazeDetector gazeDetector;
    private final StreamVibrator streamVibrator;
    private final ScreenWakeupController wakeUpController;
    private final SmartIlluminateConfigManager smartIlluminateConfig;
    private final HomeVisitsLogger homeVisitsLogger;
    private final StreamPowerManager powerManager;

    /** Elapsed realtime of first TP buzz sent to a user, for analytics purposes. */
    public long buzzTime;

    /**
     * Counts gaze results since the log record was last handed to the visits logger, and is reset
     * to zero at the downsampling factor.
     */
    private int mLogCounter;

    private boolean mAmbient;

    /**
     * Stores the last alerted revison, so we can notify the alerting source once the item has been
     * dismissed.
     */
    private Long lastAlertingRevision;

    /**
     * Never cleared. Only the revision is nulled after unpinning, so a null revision alone keeps a
     * second unpin from running for the same alert.
     */
    private AlertingSource lastAlertingSource;

    /**
     * Built once in the constructor and posted again for each alert that needs gaze detection.
     */
    private final Runnable registerGazeListener;

    public WakeUpOnGazeAlerter(
            Context context,
            HomeVisitsLogger homeVisitsLogger,
            StreamVibrator streamVibrator,
            GazeDetector gazeDetector,
            ScreenWakeupController wakeUpController,
            StreamPowerManager powerManager,
            SmartIlluminateConfigManager smartIlluminateConfig) {
        this.streamVibrator = streamVibrator;
        this.gazeDetector = gazeDetector;
        this.wakeUpController = wakeUpController;
        this.smartIlluminateConfig = smartIlluminateConfig;
        // Only context and homeVisitsLogger are null-checked here. The other collaborators are
        // stored as given.
        this.context = (Context) Preconditions.checkNotNull(context);
        this.homeVisitsLogger = (HomeVisitsLogger) Preconditions.checkNotNull(homeVisitsLogger);
        this.powerManager = powerManager;
        this.registerGazeListener =
                () -> {
                    // For analytics purposes, we save the time of the first vibration.
                    if (buzzTime == 0) {
                        // Set only while zero, so further alerts before the next onGaze() keep the
                        // time of the first buzz. onGaze() puts it back to zero.
                        buzzTime = SystemClock.elapsedRealtime();
                    }
                    // Set the parameters for gaze detection.
                    gazeDetector.setDetectionTimeoutMs(
                            ((Integer) GKeys.SMART_ILLUMINATE_DETECTION_TIMEOUT_MS.retrieve()).intValue());
                    gazeDetector.setAccelerometerParameters(
                            (Integer) GKeys.SMART_ILLUMINATE_ACCELEROMETER_SAMPLING_RATE_HZ.retrieve(),
                            (Integer) GKeys.SMART_ILLUMINATE_ACCELEROMETER_BATCHING_INTERVAL_US.retrieve());
                    gazeDetector.registerListener(WakeUpOnGazeAlerter.this, this.context);
                };
    }

    @Override
    public boolean alert(StreamAlertData alertData, AlertingSource alertingSource) {
        Log.d(TAG, "alert " + alertData);
        // Overwrites any earlier revision that has not been unpinned yet. Only the newest alert
        // can be unpinned later.
        lastAlertingRevision = alertData.alertingId.revision;
        this.lastAlertingSource = alertingSource;
        // Vibration happens before the wake path is chosen, so it runs on all three paths.
        streamVibrator.maybeVibrate(alertData);

        if (powerManager.powerManager.isInteractive()) {
            // The screen is already on: keep it on unless ambient, theater mode or device idle.
            if (!wakeUpController.ambient
                    && !wakeUpController.theaterMode
                    && !wakeUpController.powerManager.powerManager.isDeviceIdleMode()) {
                // The lock may be null. The screen is then left as it is, but the item is still
                // unpinned below.
                WakeLockWrapper screenOnLock = wakeUpController.screenOnLock;
                if (screenOnLock != null) {
                    screenOnLock.acquire();
                }
            }
            // With the screen already on, the alert counts as processed at once and is reported as
            // not dismissed.
            notifyAlertingProcessed(/* wasDismissal= */ false);
        } else if (!smartIlluminateConfig.isSmartIlluminateEnabled()) {
            // In power save mode nothing is woken and nothing is unpinned here. The revision stays
            // pending until onGaze() or setAmbient(false) runs.
            if (!powerManager.powerManager.isPowerSaveMode()) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Directly calling wakeUpController. Smart Illuminate enabled: false");
                }
                wakeUpController.requestWakeup();
            }
        } else {
            Log.d(
                    TAG,
                    "shouldRunGazeDetection? , Gkeys ON = "
                            + GKeys.SMART_ILLUMINATE_ENABLED.retrieve()
                            + ", priority = "
                            + alertData.alertingItem.item.data.getPriority()
                            + ", "
                            + this);
            Log.d(
                    TAG,
                    "shouldRunGazeDetection? , isAlreadyIlluminated = "
                            + powerManager.powerManager.isInteractive());
            // Reads the power state again instead of reusing the earlier check. Power save mode
            // also stops gaze detection from starting.
            boolean shouldRunGazeDetection =
                    !powerManager.powerManager.isInteractive()
                            && !powerManager.powerManager.isPowerSaveMode();
            if (shouldRunGazeDetection) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Should run gaze detection.");
                }
                // Posted rather than run directly, so registration happens on the main looper.
                handler.post(registerGazeListener);
            }
        }
        // Returns true on every path, including those where no wake-up or detection starts.
        return true;
    }

    /**
     * The gaze detection might not only detect whether the user is looking at the screen but also
     * whether the user is no longer looking at the screen.
     */
    @Override
    public void onGaze(boolean isUserGazing) {
        Log.d(TAG, "onGaze(isUserGazing = " + isUserGazing + ")");

        // Each call builds a new log record from the message's default instance. Bits 1, 2, 4 and
        // 8 of bitField0_ mark notification type, trigger state, gaze state and buzz-to-gaze time
        // as set.
        Builder smartIlluminateLog =
                (Builder) Cw$CwHomeSmartIlluminateLog.DEFAULT_INSTANCE.dynamicMethod(
                        MethodToInvoke.NEW_BUILDER_, null);

        // Always logged as high priority; the alert's actual priority is not consulted here.
        Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateNotificationType notificationType =
                Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateNotificationType.CW_HOME_SMART_ILLUMINATE_NOTIFICATION_HIGH_PRIORITY;
        // Set the smart illuminate notification type before logging it.
        smartIlluminateLog.copyOnWrite();
        Cw$CwHomeSmartIlluminateLog rawLog = (Cw$CwHomeSmartIlluminateLog) smartIlluminateLog.instance;
        if (notificationType == null) {
            throw new NullPointerException();
        }
        rawLog.bitField0_ |= 1;
        rawLog.smartIlluminateNotificationType_ = notificationType.value;

        Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateTriggerState triggerState =
                Cw$CwHomeSmartIlluminateLog$CwHomeSmartIlluminateTriggerState.CW_HOME_SMART_ILLUMINATE_TRIGGERED;
        // Set the trigger state before logging it.
        smartIlluminateLog.copyOnWrite();
        // The instance is read again after copyOnWrite(), because that call may replace the
        // builder's instance.
        rawLog = (Cw$CwHomeSmartIlluminateLog) smartIlluminateLog.instance;
        if (triggerState == null) {
            throw new NullPointerException();
        }
        rawLog.bitField0_ |= 2;
        rawLog.smartIlluminateTriggerState_ = triggerState.value;

        // A negative result ends the gaze window and unpins the item as a dismissal. A positive
        // result wakes the screen instead and leaves the item pinned.
        if (!isUserGazing) {
            wakeUpController.callback.onGazeWindowEnded();
            notifyAlertingProcessed(/* wasDismissal= */ true);
        } else {
            wakeUpController.requestWakeup();
            Builder gazeInfo =
                    (Builder) Cw$CwHomeSmartIlluminateLog.DEFAULT_INSTANCE.dynamicMethod(
                            MethodToInvoke.NEW_BUILDER_, null);

            long elapsedRealtime = SystemClock.elapsedRealtime();
            long lastBuzzTime = buzzTime;
            // Set the time between the buzz and the gaze before logging it.
            gazeInfo.copyOnWrite();
            Cw$CwHomeSmartIlluminateLog rawGazeInfo = (Cw$CwHomeSmartIlluminateLog) gazeInfo.instance;
            rawGazeInfo.bitField0_ |= 8;
            // For example, buzzTime 10000 and now 12500 give 2500 ms. If buzzTime is still zero,
            // the value is the whole elapsed realtime, and the int cast truncates large
            // differences.
            rawGazeInfo.buzzToGazeTimeMs_ = (int) (elapsedRealtime - lastBuzzTime);

            // Put the buzz to gaze time into the smart illuminate log.
            smartIlluminateLog.mergeFrom(
                    (Cw$CwHomeSmartIlluminateLog) (GeneratedMessageLite) gazeInfo.build());
        }

        Builder gazeInfo =
                (Builder) Cw$CwHomeSmartIlluminateLog.DEFAULT_INSTANCE.dynamicMethod(
                        MethodToInvoke.NEW_BUILDER_, null);
        Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState gazeDetectionState =
                isUserGazing
                        ? Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState.CW_HOME_GAZE_DETECTION_STATE_TRUE
                        : Cw$CwHomeSmartIlluminateLog$CwHomeGazeDetectionState.CW_HOME_GAZE_DETECTION_STATE_FALSE;
        // Set the gaze detection state before logging it.
        gazeInfo.copyOnWrite();
        Cw$CwHomeSmartIlluminateLog rawGazeInfo = (Cw$CwHomeSmartIlluminateLog) gazeInfo.instance;
        if (gazeDetectionState == null) {
            throw new NullPointerException();
        }
        // Written into a separate record and merged in, so only the fields set here are copied
        // into the main log.
        rawGazeInfo.bitField0_ |= 4;
        rawGazeInfo.gazeDetectionState_ = gazeDetectionState.value;
        // Put gaze detection info into smart illuminate log before it's done.
        smartIlluminateLog.mergeFrom(
                (Cw$CwHomeSmartIlluminateLog) (GeneratedMessageLite) gazeInfo.build());

        // For example, a factor of 3 stores one record in every three gaze results: the counter
        // goes 1, 2, 3 and then resets. A factor of 0 skips logging and leaves the counter
        // unchanged. A negative factor satisfies the check on every call.
        int loggingDownSampling =
                (Integer) GKeys.SMART_ILLUMINATE_LOGGING_DOWNSAMPLING_FACTOR.retrieve();

        // This check allows to disable smart illuminate logging with the
        // SMART_ILLUMINATE_LOGGING_DOWNSAMPLING_FACTOR Gkey if needed.
        if (loggingDownSampling != 0) {
            mLogCounter++;
            if (mLogCounter >= loggingDownSampling) {
                mLogCounter = 0;
                if (homeVisitsLogger.isLoggingEnabled()) {
                    // Stores the builder itself, not a built message, under the logger's lock. A
                    // later result that reaches the threshold replaces it.
                    synchronized (homeVisitsLogger.lock) {
                        homeVisitsLogger.homeSmartIlluminateLog = smartIlluminateLog;
                    }
                }
            }
        }

        if (!isUserGazing) {
            // The visits session is closed only on a negative gaze result, and -1 is passed for
            // each argument.
            homeVisitsLogger.endSession(-1L, -1L, -1L);
        }

        // Resets the buzz timer to prepare for next buzz.
        buzzTime = 0;
    }

    /**
     * Leaving ambient mode unpins any pending item as a dismissal. Entering ambient mode only
     * records the flag.
     */
    public void setAmbient(boolean ambient) {
        mAmbient = ambient;
        if (!ambient) {
            notifyAlertingProcessed(/* wasDismissal= */ true);
        }
    }

    private void notifyAlertingProcessed(boolean wasDismissal) {
        // Needs both a source and a revision. Clearing the revision makes later calls do nothing
        // until the next alert().
        if (lastAlertingSource != null && lastAlertingRevision != null) {
            lastAlertingSource.unpinItems(lastAlertingRevision, wasDismissal);
            lastAlertingRevision = null;
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean args) {
        writer.println("WakeUpOnGazeAlerter");
        writer.increaseIndent();
        writer.printPair("isSmartIlluminateEnabled", smartIlluminateConfig.isSmartIlluminateEnabled());
        writer.printPair("mBuzzTime", buzzTime);
        writer.printPair("mLogCounter", mLogCounter);
        writer.printPair("mAmbient", mAmbient);
        writer.printPair("lastAlertingRevision", lastAlertingRevision);
        // Ends the section with a blank line before the indent is restored.
        writer.print("\n");
        writer.decreaseIndent();
    }
}
