package com.android.clockwork.gestures.detector;

/**
 * Receives the gestures a {@link WristGestureDetector} detects.
 */
public interface WristGestureDetectorListener {

    void onGesture(GestureEvent gestureEvent);
}
