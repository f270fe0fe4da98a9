/*
 * Adapts a DragGestureRecognizer to the GestureRecognizer interface so that quick settings can
 * react to a pull-down drag. Each observed touch event is fed to the drag recognizer, and its
 * validated-drag value is translated into this recognizer's result code. Captured events are only
 * forwarded, so the drag keeps being tracked after capture.
 */
package com.google.android.clockwork.home2.module.quicksettings;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.VelocityProvider;

/**
 * Recognizes pull-down gestures.
 */
public final class PullDownGestureRecognizer implements GestureRecognizer {
    public final DragGestureRecognizer mDragRecognizer;

    /**
     * Creates a pull-down gesture.
     *
     * @param touchSlop Number of pixels along the primary axis that qualifies as a drag.
     */
    public PullDownGestureRecognizer(int touchSlop) {
        mDragRecognizer = new DragGestureRecognizer(touchSlop);
        // Velocity tracking is switched off on the wrapped recognizer, so its drag decisions are
        // made without velocity data.
        mDragRecognizer.trackVelocity = false;
    }

    @Override
    public int onObservedTouchEvent(View target, MotionEvent ev, VelocityProvider velocityProvider) {
        mDragRecognizer.onTouchEvent(ev, velocityProvider);
        int validatedDrag = mDragRecognizer.getValidatedDrag();
        // The validated-drag value maps to 2 when it is 1, to 0 when it is 0, and to 1 for any
        // other value.
        if (validatedDrag == 1) {
            return 2;
        } else if (validatedDrag == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(MotionEvent ev, VelocityProvider velocityProvider) {
        // Only forwards the event; unlike the observed path, no result is returned.
        mDragRecognizer.onTouchEvent(ev, velocityProvider);
    }
}
