/*
 * Detects a multi-finger gesture from a MotionEvent stream and reports it once to a
 * MultiTouchListener. ACTION_DOWN remembers the first finger's pointer id. Each later pointer that
 * lifts while that id is still remembered adds one to a count. The fifth such lift fires the
 * listener and makes onTouchEvent return true. The count is reset when the first finger lifts,
 * when a new pointer reuses its id, or on ACTION_UP or ACTION_CANCEL.
 */
package unnamed;

import android.view.MotionEvent;

public final class FiveFingerTouchDetector {
    private int activePointerId;
    private int pointerUpCount;
    /**
     * Once set, it stops a sixth or later lift in the same gesture from firing the listener again.
     */
    private boolean triggered;
    private final MultiTouchListener listener;

    public FiveFingerTouchDetector(MultiTouchListener multiTouchListener) {
        this.listener = multiTouchListener;
        reset();
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                this.activePointerId = motionEvent.getPointerId(0);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                return false;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_OUTSIDE:
            default:
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new pointer with the remembered id means the first finger was already
                // replaced, so the gesture starts over.
                if (motionEvent.getPointerId(motionEvent.getActionIndex()) == this.activePointerId) {
                    reset();
                    return false;
                }
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                if (motionEvent.getPointerId(motionEvent.getActionIndex()) == this.activePointerId) {
                    reset();
                    return false;
                }
                // For example, after four other fingers lift the count is 4; the fifth lift makes
                // it 5, which fires and returns true.
                int i = this.pointerUpCount + 1;
                this.pointerUpCount = i;
                if (i < 5 || this.triggered) {
                    return false;
                }
                this.triggered = true;
                this.listener.onMultiTouch();
                return true;
        }
    }

    private final void reset() {
        // A pointer id of -1 matches no real pointer, so id comparisons fail until the next
        // ACTION_DOWN.
        this.activePointerId = -1;
        this.pointerUpCount = 0;
        this.triggered = false;
    }
}
