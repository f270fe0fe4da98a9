package unnamed;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;

/**
 * Starts gaze detection for GazeAlerter, as DispatchRunnable3 kind 9 does for HunStreamAlerter:
 * the timeout and accelerometer parameters come from the three providers and are set before the
 * alerter registers as the listener. GazeAlerter builds it with kind 3, its only kind.
 */
public final class GazeAlerterRunnable implements Runnable {
    private final GazeAlerter alerter;
    private final Provider3 timeoutProvider;
    private final Provider3 accelerometerProvider1;
    private final Provider3 accelerometerProvider2;
    private final int kind;

    public GazeAlerterRunnable(GazeAlerter alerter, Provider3 timeoutProvider,
            Provider3 accelerometerProvider1, Provider3 accelerometerProvider2, int kind) {
        this.alerter = alerter;
        this.timeoutProvider = timeoutProvider;
        this.accelerometerProvider1 = accelerometerProvider1;
        this.accelerometerProvider2 = accelerometerProvider2;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GazeDetector gazeDetector = alerter.gazeDetector;
        gazeDetector.setDetectionTimeoutMs(((Integer) timeoutProvider.get()).intValue());
        gazeDetector.setAccelerometerParameters(
                (Integer) accelerometerProvider1.get(), (Integer) accelerometerProvider2.get());
        gazeDetector.registerListener(alerter, alerter.context);
    }
}
