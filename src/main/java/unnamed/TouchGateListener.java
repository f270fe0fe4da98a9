package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.oobe.OobeModule;

/**
 * Mode 0 must be paired with the OobeModule constructor and any other mode with LauncherModule,
 * because each method casts owner according to mode.
 */
public final class TouchGateListener implements GestureRecognizer {
    private final int mode;
    final Object owner;

    public TouchGateListener(OobeModule oobeModule, int i) {
        this.mode = i;
        this.owner = oobeModule;
    }

    public TouchGateListener(LauncherModule launcherModule, int i) {
        this.mode = i;
        this.owner = launcherModule;
    }

    @Override
    public final void onRecognizerEvent(MotionEvent ev, VelocityTrackerHolder velocityTracker) {
        // Only mode 0 reacts, and only in MODE_TUTORIAL_FINISH.
        switch (mode) {
            case 0:
                OobeModule oobe = (OobeModule) owner;
                if (oobe.uiMode == UiMode.MODE_TUTORIAL_FINISH) {
                    OobeModule module = (OobeModule) owner;
                    View finishView = module.finishView;
                    // Fades over 500 ms and runs DelayedRunnable(module, 1) when the fade ends.
                    // The UI mode is exited right away, without waiting for the fade.
                    ViewPropertyAnimator finishAnimator = finishView.animate().alpha(0.0f).setDuration(500L);
                    Runnable endAction = new DelayedRunnable(module, 1);
                    finishAnimator.withEndAction(endAction).withLayer().start();
                    EventSource eventSource = module.uiEngine;
                    UiMode finishMode = UiMode.MODE_TUTORIAL_FINISH;
                    eventSource.exitUiMode(finishMode);
                    return;
                }
                return;
        }
    }

    @Override
    public final int handleTouch(View unused, MotionEvent ev, VelocityTrackerHolder velocityTracker) {
        switch (mode) {
            case 0:
                OobeModule oobe = (OobeModule) owner;
                // Returns 2 in tutorial finish mode and 0 otherwise.
                int result = 0;
                if (oobe.uiMode == UiMode.MODE_TUTORIAL_FINISH) {
                    result = 2;
                }
                return result;
            default:
                LauncherModule launcher = (LauncherModule) owner;
                // Other modes return 3 while the presenter is active and 1 otherwise.
                if (launcher.presenter.isActive()) {
                    return 3;
                }
                return 1;
        }
    }
}
