/*
 * Callback that MultitouchRetailGestureDetector invokes when its tap pattern is recognized.
 */
package com.google.android.clockwork.common.gestures;

public interface DeveloperGestureTracker$Listener {
    void onRetailPattern();
}
