package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.clockwork.home.oobe.OobeModule;

/**
 * The OOBE module's gesture gate for the tutorial's finish screen (split from TouchGateListener,
 * whose mode 0 it was): takes touches while the finish screen shows and fades it out on a gesture.
 */
public final class TutorialFinishGestureRecognizer implements GestureRecognizer {
    final OobeModule owner;

    public TutorialFinishGestureRecognizer(OobeModule oobeModule) {
        this.owner = oobeModule;
    }

    @Override
    public final void onRecognizerEvent(MotionEvent ev, VelocityTrackerHolder velocityTracker) {
        // Reacts only in MODE_TUTORIAL_FINISH.
        OobeModule oobe = owner;
        if (oobe.uiMode == DisplayMode.MODE_TUTORIAL_FINISH) {
            OobeModule module = owner;
            View finishView = module.finishView;
            // Fades over 500 ms and runs DelayedRunnable(module, 1) when the fade ends.
            // The UI mode is exited right away, without waiting for the fade.
            ViewPropertyAnimator finishAnimator = finishView.animate().alpha(0.0f).setDuration(500L);
            Runnable endAction = new DelayedRunnable(module, 1);
            finishAnimator.withEndAction(endAction).withLayer().start();
            UiModeController eventSource = module.uiEngine;
            DisplayMode finishMode = DisplayMode.MODE_TUTORIAL_FINISH;
            eventSource.releaseMode(finishMode);
        }
    }

    @Override
    public final int handleTouch(View unused, MotionEvent ev, VelocityTrackerHolder velocityTracker) {
        OobeModule oobe = owner;
        // Returns 2 in tutorial finish mode and 0 otherwise.
        int result = 0;
        if (oobe.uiMode == DisplayMode.MODE_TUTORIAL_FINISH) {
            result = 2;
        }
        return result;
    }
}
