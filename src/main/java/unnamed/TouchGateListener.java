package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The launcher module's watch face gesture gate (mode 0, the OOBE module's tutorial-finish gate,
 * is TutorialFinishGestureRecognizer).
 */
public final class TouchGateListener implements GestureRecognizer {
    private final int mode;
    final Object owner;

    public TouchGateListener(LauncherModule launcherModule, int i) {
        this.mode = i;
        this.owner = launcherModule;
    }

    @Override
    public final void onRecognizerEvent(MotionEvent ev, VelocityTrackerHolder velocityTracker) {
        // The launcher's gate does not react to recognizer events.
    }

    @Override
    public final int handleTouch(View unused, MotionEvent ev, VelocityTrackerHolder velocityTracker) {
        switch (mode) {
            default:
                LauncherModule launcher = (LauncherModule) owner;
                // Other modes return 3 while the presenter is active and 1 otherwise.
                if (launcher.presenter.isInteractive()) {
                    return 3;
                }
                return 1;
        }
    }
}
