/*
 * Decides where flip strokes start and end for the base raw-accel segmenter, which scans the
 * sample indexes, calls these start and end tests, and keeps strokes whose length falls within the
 * parameter bounds. A stroke opens on high Y-axis spread while the watch is tilted, and closes
 * once that spread settles with the watch still tilted.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.detector.util.AccelDataProcessor;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Finds the stroke of a Flip according to Y axis orientation values at the start and end of the
 * stroke.
 *
 */
public final class GestureStrokeSegmenterRawAccelFlips extends GestureStrokeSegmenterRawAccel {

  private final SinglePointTiltDetector mSinglePointTiltDetector;
  private static final float MAX_END_STD = 2.5f;
  private static final float MIN_START_STD = 1.5f;
  private static final String TILT_DETECTOR_GMM = "Gmm";
  private static final String TILT_DETECTOR_Y_AXIS = "YAxis";
  private static final String TILT_DETECTOR_ALGO = TILT_DETECTOR_Y_AXIS;

  /**
   * All three processors must be set here, because the base calcStrokeIntervals calls setData on
   * each of them.
   */
  public GestureStrokeSegmenterRawAccelFlips(Context context, SegmentationParams params) {
    super(context, params);
    mSinglePointTiltDetector = getDefaultSinglePointTiltDetector();
    mProcessorSegStartMean = new AccelDataProcessor(false, false, false);
    mProcessorSegStartStd = new AccelDataProcessor(false, true, false);
    mProcessorSegEnd = new AccelDataProcessor(false, true, false);
  }

  private SinglePointTiltDetector getDefaultSinglePointTiltDetector() {
    return new SinglePointTiltDetectorYAxis();
  }

  @Override
  protected boolean hasStrokeEndingStats(TimedVec3 std, TimedVec3 averageOrientation) {
    Preconditions.checkNotNull(averageOrientation);
    // Both values come from the window from idx to idx plus stdWindowRadius; for example, std.y
    // 2.0 ends a tilted stroke, while 2.6 keeps it open.
    return (std.y < MAX_END_STD) && mSinglePointTiltDetector.isInTiltOrientation(averageOrientation);
  }

  @Override
  protected boolean hasStrokeStartingStats(TimedVec3 std, TimedVec3 averageOrientation) {
    Preconditions.checkNotNull(averageOrientation);
    // std spans idx plus or minus stdWindowRadius, and the orientation is taken from a window
    // shifted back by searchWindowBeforeStrokeForAvgOrientation.
    return (std.y > MIN_START_STD) && mSinglePointTiltDetector.isInTiltOrientation(averageOrientation);
  }
}
