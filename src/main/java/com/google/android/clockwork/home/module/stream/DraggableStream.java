package com.google.android.clockwork.home.module.stream;

import android.view.MotionEvent;

/**
 * An interface for a {@link StreamLayout} represents capabilities to be dragged.
 */
public interface DraggableStream {

    /**
     * Pass on the touch event for dragging.
     */
    boolean onGestureRecognizerTouchEvent(MotionEvent ev);

}
