package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.detector.util.AccelDataProcessor;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Extracts gesture strokes for UpDown detection, from raw accelerometer streams as follows:
 *  1. Checks std-dev and the mean accel to detect stroke segments.
 */
public final class GestureStrokeSegmenterRawAccelUpDown extends GestureStrokeSegmenterRawAccel {

    // Stroke start/end detection thresholds.
    private static final float MIN_START_STD = (float) 1.5;  // meters/sec^2
    /**
     * Start needs Z std strictly above 1.5 and end needs std strictly below it, so a value of
     * exactly 1.5 neither starts nor ends a stroke.
     */
    private static final float MAX_END_STD = (float) 1.5;    // meters/sec^2

    // Single point tilt detectors.
    private final SinglePointTiltDetector mSinglePointTiltDetectorXZAxis;
    private final SinglePointTiltDetector mSinglePointTiltDetectorZAxis;


    /**
     * Constructor.
     *
     * @param params   Segmentation params that depend on the sampling rate.
     */
    public GestureStrokeSegmenterRawAccelUpDown(Context context, SegmentationParams params) {

        super(context, params);

        // Data processors.
        mSinglePointTiltDetectorXZAxis = new SinglePointTiltDetectorXZAxis();
        mSinglePointTiltDetectorZAxis = new SinglePointTiltDetectorZAxis();

        mProcessorSegStartMean = new AccelDataProcessor(false, false, false);
        mProcessorSegStartStd = new AccelDataProcessor(false, false, true);
        mProcessorSegEnd = new AccelDataProcessor(true, false, true);
    }


    /**
     * A stroke ends only when both X and Z std are under 1.5 m/s^2 and the mean lies in the XZ
     * tilt orientation. Y std plays no part, and std is dereferenced without a null check.
     */
    @Override
    protected boolean hasStrokeEndingStats(TimedVec3 std, TimedVec3 mean) {

        Preconditions.checkNotNull(mean);

        // Check for small std on X and Z, and a mean orientation that is in the permitted
        // range for Tilt.
        return  std.x < MAX_END_STD
                && std.z < MAX_END_STD
                && mSinglePointTiltDetectorXZAxis.isInTiltOrientation(mean);
    }


    /**
     * A stroke starts only when Z std exceeds 1.5 m/s^2 and the mean lies in the Z-axis tilt
     * orientation. X and Y std are not considered.
     */
    @Override
    protected boolean hasStrokeStartingStats(TimedVec3 std, TimedVec3 mean) {

        Preconditions.checkNotNull(mean);

        return std.z > MIN_START_STD &&
               mSinglePointTiltDetectorZAxis.isInTiltOrientation(mean);
    }
}
