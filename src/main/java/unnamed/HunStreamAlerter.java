/*
 * Handles stream alerts as heads-up notifications: it stores the alert's revision, vibrates, plays
 * the ringtone, then decides whether the heads-up may show. Showing needs the setup wizard to have
 * run, the device out of idle mode, the keyguard unlocked, and either no immersive top activity or
 * homeInteractive set. If allowed, the item is queued on the event listener and gaze is requested;
 * if not, the revision is unpinned at once. Gaze results wake the screen and unpin, and
 * enterAmbient marks this class and the wakeup controller ambient and pauses the listener.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.provider.Settings;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;
import com.google.android.clockwork.system.app.ActivityManagerHelper;

public final class HunStreamAlerter implements GazeDetector.Listener, StreamAlertHandler, StateDumpable {
    private static final String TAG = "HunStreamAlerter";

    public final GazeDetector gazeDetector;
    public final HunEventListener alertController;
    public final ScreenWakeupController screenWakeupController;
    public final Context context;
    /**
     * Never written in this class; when true it lets a heads-up show even over an immersive top
     * activity.
     */
    public boolean homeInteractive;
    /**
     * Set only by enterAmbient and never cleared here; it is logged but plays no part in the
     * decision.
     */
    public boolean ambient;
    /**
     * Revision pinned by the last alert; null after release.
     */
    private Long lastAlertingRevision;
    private final GazeRequester gazeRequester;
    private final KeyguardManager keyguardManager;
    private final VibrationPlayer vibrationPlayer;
    private final StreamRingtonePlayer ringtonePlayer;
    private final PowerStateHelper deviceIdle;
    public final Provider3 extraProvider3;
    private final Provider3 streamManagerProvider;
    public final Provider3 extraProvider1;
    public final Provider3 extraProvider2;

    public HunStreamAlerter(Context context, HunEventListener alertController,
            VibrationPlayer vibrationPlayer, StreamRingtonePlayer ringtonePlayer,
            PowerStateHelper deviceState, KeyguardManager keyguardManager,
            Provider3 streamManagerProvider, GazeRequester gazeRequester,
            ScreenWakeupController screenWakeupController, GazeDetector gazeDetector,
            Provider3 extraProvider1, Provider3 extraProvider2,
            Provider3 extraProvider3) {
        // Keeps the application context, so this object does not hold on to the caller's context.
        this.context = context.getApplicationContext();
        this.alertController = alertController;
        this.deviceIdle = deviceState;
        this.vibrationPlayer = vibrationPlayer;
        this.ringtonePlayer = ringtonePlayer;
        this.keyguardManager = keyguardManager;
        this.streamManagerProvider = streamManagerProvider;
        this.gazeRequester = gazeRequester;
        this.screenWakeupController = screenWakeupController;
        this.gazeDetector = gazeDetector;
        this.extraProvider1 = extraProvider1;
        this.extraProvider2 = extraProvider2;
        this.extraProvider3 = extraProvider3;
    }

    @Override
    public void handleAlert(StreamAlertInfo alertInfo) {
        LogUtil.verboseFormat(TAG, "alert %s", alertInfo);

        lastAlertingRevision = alertInfo.item.getId().revision;
        vibrationPlayer.maybeVibrate(alertInfo);
        ringtonePlayer.playRingtone(alertInfo);

        // The setting defaults to 0, so a missing value counts as setup not complete.
        boolean setupComplete = Settings.System.getInt(context.getContentResolver(),
                "setup_wizard_has_run", 0) == 1;
        boolean inDeviceIdle = deviceIdle.isDeviceIdleMode();
        boolean isTopActivityImmersive = ActivityManagerHelper.isTopActivityImmersive();
        boolean canShowNotifications;

        // Example: setup done, not idle, unlocked, an immersive app on top and homeInteractive
        // false gives false.
        if (setupComplete) {
            if (inDeviceIdle) {
                canShowNotifications = false;
            } else if (keyguardManager.isKeyguardLocked()) {
                canShowNotifications = false;
            } else if (!isTopActivityImmersive || homeInteractive) {
                canShowNotifications = true;
            } else {
                canShowNotifications = false;
            }
        } else {
            canShowNotifications = false;
        }

        LogUtil.debugLoggableFormat(TAG, "canShowNotifications - setupWizardHasRun = %b",
                setupComplete);
        LogUtil.debugLoggableFormat(TAG, "canShowNotifications - inDeviceIdle = %b",
                inDeviceIdle);
        // The keyguard is queried again for this log line, so it can differ from the value used in
        // the decision.
        LogUtil.debugLoggableFormat(TAG, "canShowNotifications - keyguardLocked = %b",
                keyguardManager.isKeyguardLocked());
        LogUtil.debugLoggableFormat(TAG, "canShowNotifications - inAmbient = %b", ambient);
        LogUtil.debugLoggableFormat(TAG, "canShowNotifications - isTopActivityImmersive = %b",
                isTopActivityImmersive);
        LogUtil.debugLoggableFormat(TAG, "canShowNotifications - homeInteractive = %b",
                homeInteractive);
        LogUtil.debugFormat(TAG, "canShowNotifications - canShowNotifications = %b",
                (Object) Boolean.valueOf(canShowNotifications));

        if (!canShowNotifications) {
            // A blocked heads-up releases the pinned revision with expectNextPeek false.
            releaseAlertingRevision(false);
        } else {
            alertController.enqueue(alertInfo.item);
            gazeRequester.requestGaze(alertInfo, new DispatchRunnable3(this, 9));
        }
    }

    @Override
    public void onGaze(boolean isUserGazing) {
        LogUtil.debugLoggableFormat(TAG, "onGaze(isUserGazing = %b)", isUserGazing);

        // Unlike GazeAlerter, a positive gaze also releases the revision, with false; a negative
        // gaze releases it with true.
        if (isUserGazing) {
            screenWakeupController.wakeUpIfIdle();
            releaseAlertingRevision(false);
        } else {
            releaseAlertingRevision(true);
        }

        // Every result, positive or negative, goes to the requester's sampled logging.
        gazeRequester.onGazeResult(isUserGazing);
    }

    @Override
    public void clear() {
        alertController.clearAll();
    }

    /**
     * Does nothing when no revision is pinned, and clears the field after unpinning so each
     * revision is unpinned only once.
     */
    public void releaseAlertingRevision(boolean expectNextPeek) {
        Long alertRevision = lastAlertingRevision;
        if (alertRevision != null) {
            MigrationStreamManager streamManager =
                    (MigrationStreamManager) streamManagerProvider.get();
            streamManager.unpinItems(alertRevision, expectNextPeek);
            lastAlertingRevision = null;
        }
    }

    public void enterAmbient() {
        ambient = true;
        // Also sets the shared wakeup controller flag, which lets wakeUpIfIdle take the wake lock
        // and blocks the lock on GazeRequester's interactive path.
        screenWakeupController.ambient = true;
        alertController.pause();
    }

    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean includeRedactedInfo) {
        indentingPrinter.println("HunStreamAlerter");
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("homeInteractive", homeInteractive);
        indentingPrinter.printKeyValue("mAmbient", ambient);
        indentingPrinter.printKeyValue("lastAlertingRevision", lastAlertingRevision);
        indentingPrinter.newline();
        indentingPrinter.decreaseIndent();
        // The listener's own state is printed after this block's indent is closed.
        alertController.dumpState(indentingPrinter, includeRedactedInfo);
    }
}
