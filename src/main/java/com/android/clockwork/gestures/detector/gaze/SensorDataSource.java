package com.android.clockwork.gestures.detector.gaze;

/**
 * An interface that will request sensors data and interrupt itself accordingly.
 */
public interface SensorDataSource {
  /**
   * Disable all sensors and all callbacks.
   */
  void stop();

  /**
   * Starts sending sensor data to the listener provided to setAccelerometerListener.
   * A sensorDataChecker component may interrupt the collection following an anomalous pattern
   * in sensor data.
   *
   * @see #setAccelerometerListener(AccelerometerListener).
   */
  void start();

  /**
   * Accelerometer listener will be notified when it is time to call onAccelerometerData with x,y, z
   * values or when it is time to call onAccelDataDone with an integer indicating the cause of the
   * interruption (or normal / error completion).
   *
   * @param accelerometerListener
   *            see {@link AccelerometerListener} for interface details.
   */
  void setAccelerometerListener(AccelerometerListener accelerometerListener);

  /**
   * Listen to accelerometer state; notified when data is available and when complete.
   */
  interface AccelerometerListener {
    /**
     * t is in milliseconds, as SensorDataCollector delivers it.
     */
    void onAccelerometerData(long t, float x, float y, float z);

    /**
     * signal is ACCEL_ERROR or END_OF_TRACE.
     */
    void onAccelDataDone(int signal);
  }

  /** Signal that an accelerometer error occurred. */
  int ACCEL_ERROR = 0;

  /** Signal that the time series of input is done. */
  int END_OF_TRACE = 1;
}
