/*
 * Recognizes a gesture where the first finger stays down while other fingers tap five times, and
 * then notifies the listener once per gesture. onTouchEvent records the first pointer as the main
 * pointer and counts a tap on each up event of any other pointer. Lifting the main pointer, or
 * ending or cancelling the gesture, resets the count, and a new gesture also starts from zero.
 * recognized stops the listener from firing again until a reset.
 */
package com.google.android.clockwork.common.gestures;

import android.view.MotionEvent;

public final class MultitouchRetailGestureDetector {
    public int mainPointer;
    public final DeveloperGestureTracker$Listener listener;
    public boolean recognized;
    public int tapsDetected;

    public MultitouchRetailGestureDetector(DeveloperGestureTracker$Listener retailGestureListener) {
        this.listener = retailGestureListener;
        reset();
    }

    public final void reset() {
        this.mainPointer = -1;
        this.tapsDetected = 0;
        this.recognized = false;
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                this.mainPointer = motionEvent.getPointerId(0);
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
                if (motionEvent.getPointerId(motionEvent.getActionIndex()) != this.mainPointer) {
                    return false;
                }
                reset();
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                if (motionEvent.getPointerId(motionEvent.getActionIndex()) == this.mainPointer) {
                    reset();
                    return false;
                }
                this.tapsDetected++;
                // Example: the fifth non-main pointer up makes tapsDetected 5, so the listener
                // fires and true is returned. The sixth and later taps return false because
                // recognized is already set.
                if (this.tapsDetected < 5 || this.recognized) {
                    return false;
                }
                this.recognized = true;
                this.listener.onRetailPattern();
                return true;
        }
    }
}
