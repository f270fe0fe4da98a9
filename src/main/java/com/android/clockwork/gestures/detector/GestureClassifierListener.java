/*
 * Callback through which a gesture classifier reports each recognized gesture event.
 */
package com.android.clockwork.gestures.detector;

public interface GestureClassifierListener {

    void onGesture(GestureEvent gestureEvent);
}
