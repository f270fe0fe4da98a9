package unnamed;

import android.view.MotionEvent;

/**
 * Fires the listener when five other pointers have lifted while the first pointer stays down.
 */
public final class FiveFingerTouchDetector {
    private int activePointerId;
    private int pointerUpCount;
    private boolean triggered;
    private final MultiTouchListener listener;

    public FiveFingerTouchDetector(MultiTouchListener multiTouchListener) {
        this.listener = multiTouchListener;
        reset();
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            // ACTION_DOWN starts a new gesture and records the first pointer id.
            case 0:
                reset();
                this.activePointerId = motionEvent.getPointerId(0);
                return false;
            case 1:
            // UP and CANCEL end the gesture.
            case 3:
                reset();
                return false;
            case 2:
            case 4:
            default:
                return false;
            case 5:
                // A pointer-down that reuses the first pointer's id restarts the count.
                if (motionEvent.getPointerId(motionEvent.getActionIndex()) == this.activePointerId) {
                    reset();
                    return false;
                }
                return false;
            case 6:
                // Lifting the first pointer cancels the count.
                if (motionEvent.getPointerId(motionEvent.getActionIndex()) == this.activePointerId) {
                    reset();
                    return false;
                }
                int i = this.pointerUpCount + 1;
                this.pointerUpCount = i;
                // Fires on the fifth lift and not again until reset. A sixth lift returns false.
                if (i < 5 || this.triggered) {
                    return false;
                }
                this.triggered = true;
                this.listener.onMultiTouch();
                return true;
        }
    }

    private final void reset() {
        this.activePointerId = -1;
        this.pointerUpCount = 0;
        this.triggered = false;
    }
}
