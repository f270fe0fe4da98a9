/*
 * Decides how an alert gets the user's attention and samples gaze results into the home-visits
 * logger. When the screen is interactive, requestGaze takes a short wake lock if not ambient, not
 * in theater mode and not device-idle, then unpins the alert's revision with false. When it is not
 * interactive and smart illuminate is off, it wakes the screen directly unless power save is on.
 * With smart illuminate on, gaze detection enabled in config and power save off, it posts the gaze
 * runnable to the main thread and stamps the logger's session start. onGazeResult counts results
 * and on every threshold-th one stores a range message builder in the logger under its lock.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.protobuf.GeneratedMessageLite;

public final class GazeRequester implements StateDumpable {
    /**
     * The tag differs from the class name; dumpState prints the same string as its header.
     */
    private static final String TAG = "GazeHelper";

    private final Handler handler;
    private final ScreenWakeupController screenWakeupController;
    private final Provider2 streamManagerProvider;
    /**
     * Gives how many gaze results make one logged sample; 0 turns sampling off.
     */
    private final Provider3 countThresholdProvider;
    private final boolean gazeDetectionEnabled;
    private final PowerStateHelper powerStateHelper;
    private final Provider2 homeVisitsLoggerProvider;
    private final SysUiStateHolder sysUiState;
    /**
     * Gaze results counted since the last sample; reset to 0 each time the threshold is reached.
     */
    private int logCounter = 0;

    public GazeRequester(Context context, Provider2 homeVisitsLoggerProvider,
            PowerStateHelper powerStateHelper, Provider3 countThresholdProvider,
            Provider2 streamManagerProvider, ScreenWakeupController screenWakeupController,
            SysUiStateHolder sysUiState) {
        // A main-looper handler, so the posted gaze runnable runs on the UI thread whatever thread
        // calls requestGaze.
        this.handler = new Handler(Looper.getMainLooper());
        this.homeVisitsLoggerProvider = homeVisitsLoggerProvider;
        this.powerStateHelper = powerStateHelper;
        // Read once at construction, so a later resource change needs a new instance.
        this.gazeDetectionEnabled = context.getResources().getBoolean(
                R.bool.config_gazeDetectionEnabled);
        this.countThresholdProvider = countThresholdProvider;
        this.streamManagerProvider = streamManagerProvider;
        this.screenWakeupController = screenWakeupController;
        this.sysUiState = sysUiState;
    }

    public void onGazeResult(boolean isUserGazing) {
        Integer countThreshold = (Integer) this.countThresholdProvider.get();
        // With a threshold of 0 the counter is left unchanged and nothing is logged.
        if (countThreshold != 0) {
            this.logCounter = this.logCounter + 1;
            // Example: threshold 3 samples the 3rd, 6th and 9th results; the counter resets before
            // the enabled check, so a disabled logger still uses up the sample.
            if (this.logCounter >= countThreshold) {
                this.logCounter = 0;
                HomeVisitsLogger homeVisitsLogger =
                        (HomeVisitsLogger) this.homeVisitsLoggerProvider.get();
                if (!homeVisitsLogger.isEnabled()) {
                    return;
                }
                // Gazing maps to 2 and not gazing to 3; stepValue stores this minus one, giving 1
                // or 2.
                int i = 2;
                if (!isUserGazing) {
                    i = 3;
                }
                // Shares the logger's lock with requestGaze's write of sessionLength, so the
                // builder swap and that read cannot interleave.
                synchronized (homeVisitsLogger.lock) {
                    RangeInfo defaultInstance = RangeInfo.DEFAULT_INSTANCE;
                    RangeInfoBuilder builder = new RangeInfoBuilder();
                    // Copy the message first when it is no longer mutable.
                    if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        builder.copyOnWrite();
                    }

                    // Each field set also raises its presence bit: 1 for minValue, 2 for maxValue,
                    // 4 for stepValue and 8 for defaultValue.
                    RangeInfo rangeInfo = (RangeInfo) builder.instance;
                    rangeInfo.bitField0 |= 1;
                    rangeInfo.minValue = 2;

                    if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        builder.copyOnWrite();
                    }

                    rangeInfo = (RangeInfo) builder.instance;
                    rangeInfo.bitField0 |= 2;
                    rangeInfo.maxValue = 1;

                    if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        builder.copyOnWrite();
                    }

                    rangeInfo = (RangeInfo) builder.instance;
                    rangeInfo.bitField0 |= 4;
                    rangeInfo.stepValue = i - 1;

                    // The logger keeps this builder as its pending message; the next sample
                    // replaces it.
                    homeVisitsLogger.listener = builder;

                    if (isUserGazing) {
                        GeneratedMessageLite.Builder messageBuilder = homeVisitsLogger.listener;
                        // Time since requestGaze stamped sessionLength, from the logger's clock;
                        // e.g. 5200 minus 4000 gives 1200.
                        long durationMs =
                                homeVisitsLogger.clock.getCreatedAt() - homeVisitsLogger.sessionLength;

                        if ((messageBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                            messageBuilder.copyOnWrite();
                        }

                        rangeInfo = (RangeInfo) messageBuilder.instance;
                        rangeInfo.bitField0 |= 8;
                        // Narrowed to int; only gazing results set the duration, so bit 8 stays
                        // clear otherwise.
                        rangeInfo.defaultValue = (int) durationMs;
                    }
                }
            }
        }
    }

    public void requestGaze(StreamAlertInfo alertInfo, Runnable runnable) {
        // Interactivity is read once here and queried again later for the log and the detection
        // gate.
        boolean isInteractive = isInteractive();

        if (isInteractive) {
            // Same conditions as wakeUpIfIdle except that ambient must be off here instead of on;
            // the revision is then unpinned with false whether or not the lock was taken.
            ScreenWakeupController screenWakeupController = this.screenWakeupController;
            if (!screenWakeupController.ambient &&
                    !screenWakeupController.theaterMode &&
                    !screenWakeupController.deviceState.isDeviceIdleMode()) {
                screenWakeupController.acquireWakeLock();
            }
            ((MigrationStreamManager) this.streamManagerProvider.get())
                    .unpinItems(alertInfo.item.getId().revision, false);
        } else {
            boolean isSmartIlluminateEnabled = this.sysUiState.isSmartIlluminateEnabled();
            // Without smart illuminate the method ends here, waking the screen only outside power
            // save, and no gaze detection runs.
            if (!isSmartIlluminateEnabled) {
                if (!this.powerStateHelper.isPowerSaveMode()) {
                    LogUtil.debugLoggable(TAG,
                            "Directly calling wakeUpController. Smart Illuminate enabled: " +
                                    isSmartIlluminateEnabled);
                    this.screenWakeupController.wakeUpIfIdle();
                }
                return;
            }

            LogUtil.debugLoggableFormat(TAG,
                    "shouldRunGazeDetection? priority=%d, isAlreadyIlluminated=%b, isGazeDetectionEnabledByConfig=%b",
                    alertInfo.item.getData().getPriority(), isInteractive(), this.gazeDetectionEnabled);

            // isInteractive is asked again, so a screen that came on since the first check skips
            // detection.
            if (this.gazeDetectionEnabled && !isInteractive() && !this.powerStateHelper.isPowerSaveMode()) {
                LogUtil.debugLoggable(TAG, "Should run gaze detection.");
                // Posted, not run inline, so the runnable runs after this call returns, on the
                // main thread.
                this.handler.post(runnable);
                StreamItem item = alertInfo.item;
                if (item != null) {
                    item.getData();
                }
                HomeVisitsLogger homeVisitsLogger =
                        (HomeVisitsLogger) this.homeVisitsLoggerProvider.get();

                synchronized (homeVisitsLogger.lock) {
                    // Stamps the start time that onGazeResult later subtracts from the clock to
                    // get the duration.
                    homeVisitsLogger.sessionLength = homeVisitsLogger.clock.getCreatedAt();
                }
            }
        }
    }

    public boolean isInteractive() {
        // Delegates to PowerManager.isInteractive, which is true while the screen is on.
        return this.powerStateHelper.powerManager.isInteractive();
    }

    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean includeRedactedInfo) {
        indentingPrinter.println("GazeHelper");
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("mLogCounter", this.logCounter);
        // Reads the live smart illuminate state at dump time rather than a stored value.
        indentingPrinter.printKeyValue("isSmartIlluminateEnabled",
                this.sysUiState.isSmartIlluminateEnabled());
        indentingPrinter.newline();
        indentingPrinter.decreaseIndent();
    }
}
