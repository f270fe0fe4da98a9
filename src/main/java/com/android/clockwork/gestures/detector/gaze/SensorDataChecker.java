package com.android.clockwork.gestures.detector.gaze;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * A class between {@link SensorDataCollector} and gaze estimation logic (
 * currently can be either {@link PredictedOrientationGazeState} or
 * {@link OrientationAndMotionGazeState}). It checks sensor data quality and interrupts the sensor
 * data source in case that the data quality is bad.
 */

final class SensorDataChecker {
  private static final boolean DEBUG = false;

  static final String TAG = SensorDataChecker.class.getSimpleName();

  /**
   * There should be a sensor update within this time after the start of estimation.
   */
  private static final long MAX_TIME_FIRST_ACCEL_UPDATE_MS = 800;

  /**
   * There should be a sensor update within this time since the last update.
   */
  private static final long MAX_INTERVAL_CONSECUTIVE_ACCEL_UPDATE_MS = 300;

  /**
   * There should be a number of newly received accelerometer data samples in each
   * SAMPLING_RATE_CHECK_PERIOD_MS.
   */
  private static final long SAMPLING_RATE_CHECK_PERIOD_MS = 800;

  private static final int MSG_EXIT_ESTIMATION_IF_NO_ACCEL_UPDATE = 0;
  private static final int MSG_EXIT_ESTIMATION_IF_SAMPLING_RATE_BAD = 1;

  /**
   * Even if some sensor data are not all zeros, the estimation should be stopped if there are
   * this number of consecutive sensor data points of (0, 0, 0).
   */
  private static final int MAX_CONSECUTIVE_ACCEL_ALL_ZEROS = 6;

  private long mStartTimeMs;
  private long mCount;
  private long mSamplePeriodAggregateMs;
  private long mSamplePeriodMaxMs;
  private long mLastSamplingRateCheckTimeMs;
  private long mLastAccelUpdateTimeMs = -1;
  private int mConsecutiveAccelAllZerosCount;

  private SensorDataSource.AccelerometerListener mAccelerometerListener;

  /**
   * Both delayed checks run on the main thread, not on the thread that delivers sensor samples.
   */
  Handler mHandler = new Handler(Looper.getMainLooper()) {

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_EXIT_ESTIMATION_IF_NO_ACCEL_UPDATE:
          exitIfNoAccelMeasurement();
          break;
        case MSG_EXIT_ESTIMATION_IF_SAMPLING_RATE_BAD:
          exitIfAccelUpdatesNotFrequentEnough();
          break;
        default:
          Log.e(TAG, "Found unidentified message:" + msg.what);
          break;
      }
    }
  };

  /**
   * Stops estimating when there is detected a hiccup within the accelerometer data stream that
   * indicates it is unlikely to contain sensible data.
   */
  final void exitIfAccelUpdatesNotFrequentEnough() {
    // Equal only if no sample has arrived since the check was scheduled. The scheduling call sets
    // both fields to the same timestamp.
    if (mLastAccelUpdateTimeMs == mLastSamplingRateCheckTimeMs) {
      Log.w(TAG, "Potential sensor issue: "
          + "No new accel samples in the last " + MAX_INTERVAL_CONSECUTIVE_ACCEL_UPDATE_MS
          + "ms! Exiting.");
      mAccelerometerListener.onAccelDataDone(SensorDataSource.ACCEL_ERROR);
    }
  }

  private void exitIfBadAccelData(float x, float y, float z) {
    if (isAllZeros(x, y, z)) {
      mConsecutiveAccelAllZerosCount++;
      // The counter is not reset after reporting, so each further all-zero sample reports the
      // error again.
      if (mConsecutiveAccelAllZerosCount >= MAX_CONSECUTIVE_ACCEL_ALL_ZEROS) {
        Log.w(TAG,
            "Potential sensor issue: Too may zero magnitude accel values! Exiting.");
        mAccelerometerListener.onAccelDataDone(SensorDataSource.ACCEL_ERROR);
      }
    } else {
      mConsecutiveAccelAllZerosCount = 0;
    }
  }

  /**
   * Interrupts estimation if no accel data comes in within a certain time window at the beginning
   * of the estimation.
   */
  final void exitIfNoAccelMeasurement() {
    // -1 until the first sample is checked after start().
    if (mLastAccelUpdateTimeMs == -1) {
      Log.w(
          TAG,
          "Likely sensor issue: No accel update for "
              + MAX_TIME_FIRST_ACCEL_UPDATE_MS
              + " ms since the estimation beginning! Exiting.");
      mAccelerometerListener.onAccelDataDone(SensorDataSource.ACCEL_ERROR);
    }
  }

  /**
   * Checks whether the sensor data are erroneous.
   * If so, onAccelDataDone() will be called.
   *
   * @param receivedAtMillis
   *          the time (ms) of this accelerometer sample.
   * @param x
   *          accelerometer value (in m/s^2) projected on the x-axis.
   * @param y
   *          accelerometer value (in m/s^2) projected on the y-axis.
   * @param z
   *          accelerometer value (in m/s^2) projected on the z-axis.
   */
  public void checkAccelerometerData(long receivedAtMillis, float x, float y, float z) {
    exitIfBadAccelData(x, y, z);

    // Timing uses the arrival clock; receivedAtMillis is not used.
    long now = SystemClock.elapsedRealtime();
    // At most one check is scheduled per 800 ms. The first sample always schedules one, because
    // the last-check time starts at 0 and elapsedRealtime() far exceeds 800.
    if (enoughTimeSinceLastSamplingRateCheck(now)) {
      enqueueSamplingRateCheck(now);
    }
    mLastAccelUpdateTimeMs = now;
  }

  public SensorDataChecker() {}

  private boolean enoughTimeSinceLastSamplingRateCheck(long now) {
    return now - mLastSamplingRateCheckTimeMs > SAMPLING_RATE_CHECK_PERIOD_MS;
  }

  private void enqueueSamplingRateCheck(long now) {
    mLastSamplingRateCheckTimeMs = now;

    mHandler.sendEmptyMessageDelayed(MSG_EXIT_ESTIMATION_IF_SAMPLING_RATE_BAD,
        MAX_INTERVAL_CONSECUTIVE_ACCEL_UPDATE_MS);
  }

  /**
   * Returns {@code true} if all the parameters are negligible.
   *
   */
  private boolean isAllZeros(float x, float y, float z) {
    // Any component of magnitude 1e-8 or more counts as non-zero.
    return Math.abs(x) < 0.00000001f && Math.abs(y) < 0.00000001f
        && Math.abs(z) < 0.00000001f;
  }

  public void setAccelerometerListener(SensorDataSource.AccelerometerListener accelerometerListener) {
    mAccelerometerListener = accelerometerListener;
  }

  public void start() {
    mLastAccelUpdateTimeMs = -1;
    mHandler.sendEmptyMessageDelayed(MSG_EXIT_ESTIMATION_IF_NO_ACCEL_UPDATE,
        MAX_TIME_FIRST_ACCEL_UPDATE_MS);
  }

  /**
   * Removes pending checks so that none reports an error after the source stops.
   */
  public void stop() {
    mHandler.removeMessages(MSG_EXIT_ESTIMATION_IF_NO_ACCEL_UPDATE);
    mHandler.removeMessages(MSG_EXIT_ESTIMATION_IF_SAMPLING_RATE_BAD);
  }
}
