package com.android.clockwork.gestures.detector.ungaze;

import com.android.clockwork.gestures.detector.WristGestureDetector;

/**
 * A wrist gesture detector that reports ungaze events.
 */
public interface UngazeDetector extends WristGestureDetector {

  /**
   * Placeholder values that DefaultUngazeDetector passes to GestureEvent, since it computes
   * neither latency nor confidence.
   */
  int PROCESSING_LATENCY_UNSPECIFIED = 0;

  float CONFIDENCE_UNSPECIFIED = 0f;

  /**
  * Enable or disable ungaze gesture detection.
  *
  * @param gesturesEnabled A boolean indicating whether gestures detection should be enabled.
  */
  void setGesturesEnabled(boolean gesturesEnabled);

}
