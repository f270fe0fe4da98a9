/*
 * Configures the alerter's gaze detector with a timeout and accelerometer settings read from
 * GKeys, then registers the alerter as its listener.
 */
package com.google.android.clockwork.home2.alerting;

import com.google.android.clockwork.host.GKeys;

final class GazeListenerRegistrar implements Runnable {
  public final WakeUpOnGazeAlerter mAlerter;

  GazeListenerRegistrar(WakeUpOnGazeAlerter alerter) {
    mAlerter = alerter;
  }

  @Override
  public void run() {
    mAlerter.mGazeDetector.setDetectionTimeoutMs(
      ((Integer)GKeys.SMART_ILLUMINATE_DETECTION_TIMEOUT_MS.retrieve()).intValue());

    mAlerter.mGazeDetector.setAccelerometerParameters(
      (Integer)GKeys.SMART_ILLUMINATE_ACCELEROMETER_SAMPLING_RATE_HZ.retrieve(),
      (Integer)GKeys.SMART_ILLUMINATE_ACCELEROMETER_BATCHING_INTERVAL_US.retrieve());

    // Registration comes after both parameter calls, so the timeout and accelerometer settings are
    // in place before the listener is added.
    mAlerter.mGazeDetector.registerListener(mAlerter, mAlerter.mContext);
  }
}
