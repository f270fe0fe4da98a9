/*
 * A GazeState that reads no sensors: each estimate() logs and returns true, and cleanup does
 * nothing, yet it still requests a wake lock.
 */
package com.android.clockwork.gestures.detector.gaze;

import android.util.Log;

class AlwaysPositiveGazeState implements GazeState {

  private static final String TAG = AlwaysPositiveGazeState.class.getSimpleName();

  public AlwaysPositiveGazeState() { }

  @Override
  public boolean estimate() {
    Log.d(TAG, "estimate() - TRUE");
    return true;
  }

  @Override
  public void cleanup() { }

  @Override
  public boolean requiresWakeLock() {
    return true;
  }
}
