package com.android.clockwork.gestures.detector;

/**
 * Classifies the probability a stroke contains each of the known gestures.
 *
 */
public interface GestureStrokeClassifier {
  /**
   * The result is written into outProbGesture, so a caller can reuse one instance across strokes.
   */
  public void classifyStroke(
      Stroke stroke,
      GestureProbability outProbGesture);

  /**
   * All measurements are processed as if they were generated at this sampling rate (Hz).
   */
  void setSamplingRateHz(int samplingRateHz);
}
