package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.detector.util.AccelDataProcessor;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Finds the stroke of a known gesture given the acceleration and orientation of
 * the watch at the start of the gesture.
 *
 */
public final class GestureStrokeSegmenterRawAccelFiveGestures extends GestureStrokeSegmenterRawAccel {

  private static final float MAX_END_STD = 2.5f;
  private static final float MAX_END_STD_ON_Z_AXIS = 1.5f;
  private static final float MAX_X_DEVIATION_FROM_STROKE_START_TO_END = 4.0f;
  private static final float MIN_IMPULSE_VALUE = 15.0f;
  private static final float MIN_START_STD = 1.5f;

  private final SinglePointTiltDetector mSinglePointTiltDetectorYZAxis =
      new SinglePointTiltDetectorYZAxis();
  private final SinglePointTiltDetector mSinglePointTiltDetectorXYZAxis =
      new SinglePointTiltDetectorXYZAxis();

  public GestureStrokeSegmenterRawAccelFiveGestures(Context context, SegmentationParams originParams) {
    super(context, originParams);
    // Each processor gets its own flags for the start mean, start std and end windows. The base
    // class needs all three set before calcStrokeIntervals runs.
    mProcessorSegStartMean = new AccelDataProcessor(false, false, false);
    mProcessorSegStartStd = new AccelDataProcessor(false, true, true);
    mProcessorSegEnd = new AccelDataProcessor(true, true, true);
  }

  @Override
  protected boolean hasStrokeEndingStats(TimedVec3 std, TimedVec3 averageOrientation) {
    Preconditions.checkNotNull(std);
    Preconditions.checkNotNull(averageOrientation);
  // Ending needs all of these: low std on every axis with a tighter z limit, tilt per the XYZ
  // detector, |z| below 15, and x within 4 of the start orientation; e.g. a start x of 2 and a
  // current x of 6.5 fails.
  return std.x < MAX_END_STD
        && std.y < MAX_END_STD
        && std.z < MAX_END_STD_ON_Z_AXIS
        //stop if watch not in tilt range anymore
        && mSinglePointTiltDetectorXYZAxis.isInTiltOrientation(averageOrientation)
        //stop if too much gravity on the z axis
        && (Math.abs(averageOrientation.z)) < MIN_IMPULSE_VALUE
        //stop if x axis has moved too far away from initial value
        && (Math.abs(getAverageOrientationAtStart().x - averageOrientation.x))
           < MAX_X_DEVIATION_FROM_STROKE_START_TO_END;
  }

  @Override
  protected boolean hasStrokeStartingStats(TimedVec3 std, TimedVec3 averageOrientation) {
    Preconditions.checkNotNull(std);
    Preconditions.checkNotNull(averageOrientation);
    // Starting needs motion on y or z (std above 1.5) plus tilt per the YZ detector; x std is not
    // checked.
    return (std.y > MIN_START_STD || std.z > MIN_START_STD )
        && mSinglePointTiltDetectorYZAxis.isInTiltOrientation(averageOrientation);
  }

  @Override
  public void setSamplingRateHz(int samplingRateHz) {
    Preconditions.checkArgument(samplingRateHz > 0);
    mSegmenterparams =
        (SegmentationParams) WristGestures.SEGMENTER_PARAMS_FIVE_GESTURES.get(samplingRateHz);
  }
}
