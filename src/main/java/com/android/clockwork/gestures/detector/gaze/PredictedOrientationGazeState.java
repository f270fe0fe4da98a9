package com.android.clockwork.gestures.detector.gaze;

import android.util.Log;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Gaze state estimator that uses prediction to wait for the user's wrist to turn into the
 * correct angle for gazing.
 */
final class PredictedOrientationGazeState implements GazeState,
    SensorDataSource.AccelerometerListener {
  private static final String TAG = "PredOrientation";

  /**
   * Exponential smoothing. Example: a value of 0.5 and a new reading of 1.0 give 0.75*0.5 +
   * 0.25*1.0 = 0.625.
   */
  private static final double ORIENTATION_STATE_HISTORY_WEIGHT = 0.75;
  private static final double DEFAULT_ORIENTATION_VALUE = 0.5;
  private static final double MILLIS_IN_A_SECOND = 1000.0;

  /**
   * Upper bound on how long estimate() blocks when neither condition is met.
   */
  private static final long SENSOR_DATA_COLLECTION_DURATION_MS = 5 * 1000;

  private final double mOrientationValueThreshold;
  private final double mTimeToValueThreshold;
  private final double mDeadline = 5.0;

  private OrientationClassifier mOrientationClassifier;
  private Predictor mPredictor;
  private SensorDataSource mSensorDataSource;

  private long mStartTimeMs = 0;
  private double mOrientationValue = DEFAULT_ORIENTATION_VALUE;
  /**
   * Starts at 50 s, so willGazeBeforeDeadline() is false before the first prediction whenever
   * timeToValueThreshold is below 50.
   */
  private double mTimeToValue = mDeadline + 45.0; // larger than deadline.

  private final Object mLock = new Object(); // Orientation and deadline lock.

  /**
   * Constructs the PredictedOrientationGazeState estimator.
   *
   * @param targetClassifier A classifier that returns a confidence score for pointing in the
   *                         correct direction.
   * @param predictor A predictor that predicts the future values of data points (as to obtain
   *                  time-to-hit).
   * @param orientationThreshold The minimum soft decision value that the classifier should
   *                             return when the user points in the correct direction.
   * @param timeToValueThreshold The maximum time until the orientation is within
   *                             orientationThreshold for the user to be considered
   *                             "gazing at their watch."
   * @param sensorDataSource the sensor data source to check orientation.
   */
  public PredictedOrientationGazeState(double orientationThreshold,
      double timeToValueThreshold, OrientationClassifier targetClassifier,
      Predictor predictor, SensorDataSource sensorDataSource) {
    Preconditions.checkNotNull(targetClassifier);
    Preconditions.checkNotNull(predictor);
    Preconditions.checkNotNull(sensorDataSource);

    mOrientationValueThreshold = orientationThreshold;
    mTimeToValueThreshold = timeToValueThreshold;
    mOrientationClassifier = targetClassifier;
    mPredictor = predictor;
    mSensorDataSource = sensorDataSource;
    mSensorDataSource.setAccelerometerListener(this);
  }

  @Override
  public boolean estimate() throws InterruptedException {
    mSensorDataSource.start();
    waitForGazeOrTimeout();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "estimate() - isGazing=" + isGazing()
          + " - willGazeBeforeDeadline=" + willGazeBeforeDeadline());
    }
    // Both conditions are re-read after the wait, so a timeout can still return true.
    return isGazing() || willGazeBeforeDeadline();
  }

  /**
   * Updates the soft decision value of the orientation classifier using a weighted average of the
   * current result and the previously observed orientation values.
   *
   * @param orientationValue the current soft decision of the orientation classifier.
   */
  private void updateOrientation(double orientationValue) {
    mOrientationValue = ORIENTATION_STATE_HISTORY_WEIGHT * mOrientationValue +
        (1 - ORIENTATION_STATE_HISTORY_WEIGHT) * orientationValue;
    Log.d(TAG, "updateOrientation() - " + mOrientationValue);

    synchronized (mLock) {
      // The source is stopped before waking the waiter, so no later sample changes the state once
      // estimate() resumes.
      if (isGazing()) {
        cleanup();
        mLock.notify();
      }
    }
  }

  /**
   * Re-learns the motion model after the addition of a new data point and updates the prediction
   * result. It also notifies the estimation thread if the current state indicated that the user
   * will be gazing before the deadline.
   *
   * @param t the timestamp (in seconds) that the current orientation is observed at.
   * @param orientationValue the observation of the orientation classifier's soft-decision value at
   *                         time t.
   */
  private void updatePrediction(double t, double orientationValue) {
    mPredictor.updateModel(t, orientationValue);
    // Get number to wait before gaze.
    mTimeToValue = mPredictor.predictTimeToTargetValue(t, mOrientationValueThreshold);
    // Only positive times are logged. A zero or negative prediction still passes
    // willGazeBeforeDeadline().
    if (mTimeToValue > 0) {
      Log.d(TAG, "updatePrediction() - time=" + t + " hitTime=" + mTimeToValue);
    }
    synchronized (mLock) {
      if (willGazeBeforeDeadline()) {
        cleanup();
        mLock.notify();
      }
    }
  }

  /** Waits for the user to gaze or until a timeout is reached. */
  private void waitForGazeOrTimeout() throws InterruptedException {
    synchronized (mLock) {
      // If either condition already holds, the timed wait is skipped.
      if (!isGazing() && !willGazeBeforeDeadline()) {
        mLock.wait((long) SENSOR_DATA_COLLECTION_DURATION_MS);
      }
    }
  }

  /**
   * AccelerometerListener implementation.
   *
   * Calculate the current state of the predictor by providing the classification result of the
   * current orientation to the time series prediction tool.
   */
  @Override
  public void onAccelerometerData(long t, float x, float y, float z) {
    TimedVec3 rawDataPoint = new TimedVec3(t, x, y, z);
    double orientationValue = mOrientationClassifier.softDecision(rawDataPoint);
    // Set on the first sample, so elapsed time counts from it. Example: start 5000 and t=5250 give
    // 0.25 s.
    if (mStartTimeMs <= 0) {
      mStartTimeMs = t;
    }
    // Milli-second to second
    final double elapsedTime = (t - mStartTimeMs) / MILLIS_IN_A_SECOND;
    // The smoothed value drives isGazing(), while the predictor receives the raw soft decision.
    updateOrientation(orientationValue);
    updatePrediction(elapsedTime, orientationValue);
  }

  /**
   * Checks if the user is currently gazing in the correct direction.
   *
   * @return true if the user's wrist is in the "correct" orientation for gazing, false otherwise.
   */
  private boolean isGazing() {
    return mOrientationValue >= mOrientationValueThreshold;
  }

  /**
   * Checks if the user's wrist will be in the "correct" orientation for gazing before the
   * timeout expires.
   *
   * @return true if the user's wrist is predicted to be in the correct orientation for gazing
   *          before the timeout, false otherwise.
   */
  private boolean willGazeBeforeDeadline() {
    return mTimeToValue <= mTimeToValueThreshold;
  }

  /**
   * Error signals are ignored here. The wait ends only by a notify from an update or by the
   * timeout.
   */
  @Override
  public void onAccelDataDone(int errorCode) {
  }

  @Override
  public void cleanup() {
    mSensorDataSource.stop();
  }

  @Override
  public boolean requiresWakeLock() {
    return true;
  }
}
