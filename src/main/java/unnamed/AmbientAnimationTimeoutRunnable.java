package unnamed;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Ends one ambient animation detection when its timeout passes: stops counting frames, keeps the
 * frame rate seen since entering ambient in the controller and logs the finished detection.
 */
final class AmbientAnimationTimeoutRunnable implements Runnable {
    private final AmbientAnimationController controller;
    private final ImageViewHelper frameCounter;
    private final Activity activity;
    private final SyncManager metricsLogger;

    AmbientAnimationTimeoutRunnable(AmbientAnimationController controller, ImageViewHelper frameCounter, Activity activity, SyncManager metricsLogger) {
        this.controller = controller;
        this.frameCounter = frameCounter;
        this.activity = activity;
        this.metricsLogger = metricsLogger;
    }

    @Override
    public final void run() {
        this.frameCounter.removeFrameMetricsListener(this.activity.getWindow());
        long elapsedMillis = SystemClock.elapsedRealtime() - this.controller.enterAmbientTimeMillis;
        int frames = this.frameCounter.state;
        this.controller.lastFps = elapsedMillis > 0 ? (int) (frames * 1000L / elapsedMillis) : 0;
        LogUtil.info("AmbiAnimationModule", "frames in ambient: " + frames + ", fps: " + this.controller.lastFps);
        this.metricsLogger.logEvent(WearEventCode.WEAR_HOME_AMBIENT_ANIMATION_DETECTION_SUCCESS);
    }
}
