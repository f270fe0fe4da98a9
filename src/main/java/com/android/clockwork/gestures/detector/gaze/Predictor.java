package com.android.clockwork.gestures.detector.gaze;

/**
 * an interface to update a model with new data; this can be used to predict future data.
 */
public interface Predictor {

  /**
   * Updates the model iteratively with a new data point.
   *
   * @param t time (in seconds).
   * @param z value.
   */
  void updateModel(double t, double z);

  /**
   * Predict the time in seconds until the target value is reached.
   *
   * @param t current time (in seconds).
   * @param targetZ target value that is being predicted.
   * @return the expected time (in seconds) until the target value is reached.
   */
  double predictTimeToTargetValue(double t, double targetZ);
}
