/*
 * Turns the running TimeAnimator into discrete scroll steps on the AmbientScroller's controller.
 * It steps up if scrollingUp is set and down otherwise, and it stops the scroller once a step
 * returns false.
 */
package unnamed;

import android.animation.TimeAnimator;

import androidx.wear.ambient.MultiTargetHolder;

public final class FlingTimeListener implements TimeAnimator.TimeListener {
    public final AmbientScroller dispatcher;

    @Override
    public final void onTimeUpdate(TimeAnimator timeAnimator, long totalTime, long deltaTime) {
        AmbientScroller ambientScroller = this.dispatcher;

        // Steps need strictly more than 60 ms between them: with lastFrameTime at 0, a step comes
        // at 64 ms and the next on the first frame past 124 ms.
        if (totalTime - ambientScroller.lastFrameTime > 60L) {
            ambientScroller.lastFrameTime = totalTime;
            MultiTargetHolder controller = ambientScroller.ambientController;
            // With no controller, frames are only timed, not stepped.
            if (controller != null) {
                boolean stepped;
                if (!ambientScroller.scrollingUp) {
                    if (!ambientScroller.scrollingDown) {
                        return;
                    }
                    stepped = controller.stepDown();
                } else {
                    stepped = controller.stepUp();
                }
                if (!stepped) {
                    ambientScroller.stop();
                }
            }
        }
    }

    public FlingTimeListener(AmbientScroller dispatcher) {
        this.dispatcher = dispatcher;
    }
}
