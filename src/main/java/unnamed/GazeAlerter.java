/*
 * Handles a stream alert by storing the item's revision, vibrating, playing the ringtone and
 * asking the gaze requester to run gaze detection with a prepared runnable. When the gaze detector
 * reports back, a positive result asks the screen wakeup controller to wake the screen and a
 * negative one unpins the stored revision; both are then passed to the requester for sampled
 * logging. A call to setAmbient(false) also releases the stored revision. dumpState prints the
 * ambient flag and that revision.
 */
package unnamed;

import android.content.Context;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;

public final class GazeAlerter implements GazeDetector.Listener, StreamAlertHandler, StateDumpable {

    public final ScreenWakeupController screenWakeupController;
    private final Provider2 ringtonePlayerProvider;
    private final Provider2 streamManagerProvider;
    public final GazeDetector gazeDetector;
    private final Runnable alertRunnable;

    private final VibrationPlayer vibrationPlayer;
    private final GazeRequester gazeRequester;
    public final Context context;
    private boolean ambient;
    /**
     * Revision of the last alerted item that is still pinned; null once released, so a second
     * release does nothing.
     */
    private Long lastAlertingRevision;

    public GazeAlerter(Context context,
            Provider2 ringtonePlayerProvider,
            Provider3 extraProvider1,
            Provider3 extraProvider2,
            Provider3 extraProvider3,
            Provider2 streamManagerProvider,
            ScreenWakeupController screenWakeupController,
            VibrationPlayer vibrationPlayer,
            GazeRequester gazeRequester) {
        this.ringtonePlayerProvider = ringtonePlayerProvider;
        this.gazeDetector = GazeDetector.getInstance(context);
        this.screenWakeupController = screenWakeupController;
        this.streamManagerProvider = streamManagerProvider;
        this.context = context;
        this.vibrationPlayer = vibrationPlayer;
        this.gazeRequester = gazeRequester;
        // Built once in the constructor and handed to every gaze request.
        this.alertRunnable = new GazeAlerterRunnable(this, extraProvider1, extraProvider2, extraProvider3, 3);
    }

    @Override
    public void handleAlert(StreamAlertInfo alert) {
        LogUtil.verboseFormat("GazeAlerter", "alert %s", alert);
        this.lastAlertingRevision = alert.item.getId().revision;
        this.vibrationPlayer.maybeVibrate(alert);
        ((StreamRingtonePlayer) ringtonePlayerProvider.get()).playRingtone(alert);
        gazeRequester.requestGaze(alert, alertRunnable);
    }

    @Override
    public void clear() {
    }

    @Override
    public void onGaze(boolean isUserGazing) {
        LogUtil.debugLoggableFormat("GazeAlerter", "onGaze(isUserGazing = %b)", isUserGazing);
        if (isUserGazing) {
            this.screenWakeupController.wakeUpIfIdle();
        } else {
            releaseAlertingRevision();
        }
        this.gazeRequester.onGazeResult(isUserGazing);
    }

    private void releaseAlertingRevision() {
        Long l = this.lastAlertingRevision;
        if (l != null) {
            MigrationStreamManager streamManager =
                    (MigrationStreamManager) this.streamManagerProvider.get();
            // Unpins with true, the same value HunStreamAlerter passes after a negative gaze.
            streamManager.unpinItems(l, true);
            // Clearing after the unpin means one revision is unpinned at most once.
            this.lastAlertingRevision = null;
        }
    }

    public void setAmbient(boolean ambient) {
        this.ambient = ambient;
        // Each call with false releases; true only stores the flag.
        if (!ambient) {
            releaseAlertingRevision();
        }
    }

    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean includeRedactedInfo) {
        indentingPrinter.println("GazeAlerter");
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("mAmbient", this.ambient);
        indentingPrinter.printKeyValue("lastAlertingRevision", this.lastAlertingRevision);
        indentingPrinter.newline();
        indentingPrinter.decreaseIndent();
    }
}
