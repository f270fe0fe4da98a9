/*
 * Repeats step-up or step-down scrolling while one of two views is held. A long click on the first
 * view sets scrollingUp, and a long click on the second sets scrollingDown (LongClickDispatcher
 * kinds 1 and 0). Lifting or cancelling the touch clears that flag (DispatchTouchListener modes 2
 * and 3). Each change calls startOrCancel, which runs or cancels the TimeAnimator whose
 * FlingTimeListener steps ambientController.
 */
package unnamed;

import android.animation.TimeAnimator;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

public final class AmbientScroller {
    public boolean flingEnabled;
    public boolean scrollingUp;
    public boolean scrollingDown;
    public long lastFrameTime;
    public MultiTargetHolder ambientController;
    private final TimeAnimator timeAnimator;

    public AmbientScroller(View view, View view1) {
        this.timeAnimator = new TimeAnimator();
        this.timeAnimator.setTimeListener(new FlingTimeListener(this));
        view.setOnClickListener(new ClickHandler2(this, 10));
        view.setOnLongClickListener(new LongClickDispatcher(this, 1));
        view.setOnTouchListener(new DispatchTouchListener(this, 2));
        view1.setOnClickListener(new ClickHandler2(this, 11));
        view1.setOnLongClickListener(new LongClickDispatcher(this, 0));
        view1.setOnTouchListener(new DispatchTouchListener(this, 3));
    }

    public final void startOrCancel() {
        if (!this.flingEnabled) {
            return;
        }
        if (!this.scrollingUp && !this.scrollingDown) {
            this.timeAnimator.cancel();
            return;
        }
        // Restarting from zero means the first step comes on the first frame past 60 ms.
        this.lastFrameTime = 0L;
        this.timeAnimator.start();
    }

    public final void stop() {
        this.scrollingUp = false;
        this.scrollingDown = false;
        if (this.timeAnimator.isStarted()) {
            this.timeAnimator.cancel();
        }
    }
}
