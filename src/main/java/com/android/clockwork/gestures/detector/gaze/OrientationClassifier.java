package com.android.clockwork.gestures.detector.gaze;

import com.android.clockwork.gestures.detector.util.TimedVec3;

/**
 * Both decisions judge a single accelerometer sample; only softDecision is used here.
 */
public interface OrientationClassifier {
  /** Returns the hard decision of this classifier. */
  boolean classify(TimedVec3 v);

  /** Returns the soft decision of this classifier. */
  double softDecision(TimedVec3 v);
}
