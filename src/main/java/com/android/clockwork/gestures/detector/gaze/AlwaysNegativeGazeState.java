/*
 * A GazeState that reads no sensors: each estimate() logs and returns false, and cleanup does
 * nothing, yet it still requests a wake lock.
 */
package com.android.clockwork.gestures.detector.gaze;

import android.util.Log;

class AlwaysNegativeGazeState implements GazeState {

  private static final String TAG = AlwaysNegativeGazeState.class.getSimpleName();

  public AlwaysNegativeGazeState() { }

  @Override
  public boolean estimate() {
    Log.d(TAG, "estimate() - FALSE");
    return false;
  }

  @Override
  public void cleanup() { }

  @Override
  public boolean requiresWakeLock() {
    return true;
  }
}
