/*
 * Single-method listener that ScreenWakeupController takes in its constructor and stores.
 */
package com.google.android.clockwork.home.alerting;

public interface ScreenWakeupController$GazeWindowCallback {
    void onGazeWindowEnded();
}
