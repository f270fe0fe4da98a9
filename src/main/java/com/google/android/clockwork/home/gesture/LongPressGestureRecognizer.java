/*
 * Recognizes a long press anywhere on the view. Observed events go to a GestureDetector whose
 * listener, on a long press, sets the recognizer's flag and notifies the client if one is set.
 * onObservedTouchEvent then returns 2 instead of 0.
 */
package com.google.android.clockwork.home.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class LongPressGestureRecognizer
        implements LongPressRecognizer {
    private final GestureDetector detector;
    public boolean longPressDetected;
    /**
     * May be null until setClient is called; a long press with no client still sets the flag.
     */
    public LongPressClient client;

    public LongPressGestureRecognizer(Context context) {
        detector = new GestureDetector(context, new LongPressListener(this));
        detector.setIsLongpressEnabled(true);
    }

    @Override
    public final void setClient(LongPressClient longPressClient) {
        this.client = longPressClient;
    }

    @Override
    public final int onObservedTouchEvent(View view, MotionEvent motionEvent,
                                          VelocityProvider velocityProvider) {

        // Resetting here stops one gesture's detection from carrying into
        // the next. Once set, every later event of the gesture returns 2.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            longPressDetected = false;
        }
        // GestureDetector reports a long press from a delayed message after its press timeout, so
        // the flag is usually first seen as set on an event that arrives after it fires.
        detector.onTouchEvent(motionEvent);
        if (longPressDetected) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(MotionEvent motionEvent,
                                           VelocityProvider velocityProvider) {
    }

    static final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
        private final LongPressGestureRecognizer recognizer;

        LongPressListener(LongPressGestureRecognizer longPressGestureRecognizer) {
            super();
            this.recognizer = longPressGestureRecognizer;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            LongPressGestureRecognizer recognizer = this.recognizer;
            recognizer.longPressDetected = true;
            LongPressClient longPressClient = recognizer.client;
            if (longPressClient != null) {
                longPressClient.onLongPress();
            }
        }
    }
}
