package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

/**
 * Finds sequences in a stream of accel data that capture the gesture.
 *
 */
public interface GestureStrokeSegmenter {

  /**
   * @param accelData input vector array.
   * @param averageOrientation average orientation
   * @param strokeIntervalsOut write results to.
   * @return return value is strokeIntervalsOut
   */
  List<Interval> calcStrokeIntervals(
      AccelData accelData, TimedVec3 averageOrientation, List<Interval> strokeIntervalsOut);

  /**
   * All measurements are processed as if they were generated at this sampling rate (Hz).
   */
  void setSamplingRateHz(int samplingRateHz);

}
