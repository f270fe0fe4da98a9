package com.google.android.clockwork.home.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Interface for a controller that intercepts touch events before they are delivered to a view.
 */
public interface OnInterceptTouchListener {
    /**
     * Callback to do custom intercept logic.
     */
    boolean onInterceptTouch(View view, MotionEvent ev);
}
