/*
 * Registers for accelerometer events at a configurable rate and batching latency, converts each
 * event's timestamp to milliseconds, and passes every sample first to the SensorDataChecker and
 * then to the listener. The same listener is handed to the checker, so quality errors reach the
 * estimator through onAccelDataDone. A listener has to be set before start, because
 * onSensorChanged calls it without a null check.
 */
package com.android.clockwork.gestures.detector.gaze;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.android.clockwork.gestures.detector.SensorUtil;

import com.google.common.base.Preconditions;

/**
 * Listens for accelerometer data and passes them to the checker and the listener.
 */
final class SensorDataCollector implements SensorDataSource, SensorEventListener {
  private static final boolean DEBUG = false;

  private static final int DEFAULT_ACCELEROMETER_SAMPLING_RATE_HZ = 100;
  private static final int DEFAULT_ACCELEROMETER_BATCHING_INTERVAL_US = 0;
  private static final double MICROSECONDS_IN_A_SECOND = 1000000.0;

  private static final String TAG = SensorDataCollector.class.getSimpleName();

  private final SensorManager mSensorManager;
  private final SensorDataChecker mSensorDataChecker;
  private final Sensor mAccelerometer;

  /**
   * Turned into a sampling period in start; for example, 100 Hz gives 1000000 / 100 = 10000
   * microseconds.
   */
  private int mAccelerometerSamplingRateHz = DEFAULT_ACCELEROMETER_SAMPLING_RATE_HZ;
  /**
   * Passed to registerListener as the maximum report latency; 0 asks for events to be delivered
   * without batching.
   */
  private int mAccelerometerBatchingIntervalUs = DEFAULT_ACCELEROMETER_BATCHING_INTERVAL_US;

  private AccelerometerListener mAccelerometerListener;

  public SensorDataCollector(SensorManager sensorManager, SensorDataChecker sensorDataChecker) {
    Preconditions.checkNotNull(sensorManager);
    Preconditions.checkNotNull(sensorDataChecker);

    mSensorManager = sensorManager;
    mSensorDataChecker = sensorDataChecker;

    mAccelerometer = SensorUtil.getAccelerometer(mSensorManager);
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (!event.sensor.equals(mAccelerometer)) {
      return;
    }
    // Sensor timestamps are in nanoseconds; dividing by 1000000 gives the milliseconds that the
    // estimators compare with their thresholds.
    long now = event.timestamp / 1000000L;
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];

    // The checker sees the sample first, so it may signal an error before the listener gets this
    // same sample.
    mSensorDataChecker.checkAccelerometerData(now, x, y, z);
    mAccelerometerListener.onAccelerometerData(now, x, y, z);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // Ignore, since we only listen to the accelerometer.
  }

  public void setAccelerometerBatchingIntervalUs(int interval) {
    mAccelerometerBatchingIntervalUs = interval;
  }

  public void setAccelerometerSamplingRateHz(int samplingRateHz) {
    mAccelerometerSamplingRateHz = samplingRateHz;
  }

  @Override
  public void setAccelerometerListener(AccelerometerListener accelerometerListener) {
    mAccelerometerListener = accelerometerListener;
    mSensorDataChecker.setAccelerometerListener(accelerometerListener);
  }

  @Override
  public void start() {
    // Start collecting sensor data.
    double accelIntervalMicroseconds =
        ((double) MICROSECONDS_IN_A_SECOND / mAccelerometerSamplingRateHz);
    // Both setters only take effect here, at the next start.
    if (mSensorManager.registerListener(this, mAccelerometer,
        (int) accelIntervalMicroseconds, mAccelerometerBatchingIntervalUs)) {
      // The checker's first-sample deadline begins only after registration succeeds.
      mSensorDataChecker.start();
    } else {
      String errorMessage = "Accelerometer registerListener failed for sensor " + mAccelerometer;
      Log.w(TAG, errorMessage);
      throw new UnsupportedOperationException("Accelerometer registration failed.");
    }
  }

  @Override
  public void stop() {
    mSensorManager.unregisterListener(this);
    // Removing the checker's delayed messages stops an error from being reported after the stop.
    mSensorDataChecker.stop();
  }
}
