package com.google.android.clockwork.home2.module.stream;

import android.view.MotionEvent;

/** A stream that can receive touch events forwarded from a gesture recognizer. */
public interface DraggableStream {

    /**
     * Handles a touch event forwarded from the gesture recognizer, returns {@code true} if
     * the event is accepted.
     */
    boolean onGestureRecognizerTouchEvent(MotionEvent event);
}
