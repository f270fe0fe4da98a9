package com.android.clockwork.gestures.detector;

/**
 * A struct for holding parameters for segmentation and segmentation exceptions.
 */
public final class SegmentationParams {

    /** Minimum number of samples in a stroke. */
    public final int minStrokeLength;

    /** The number of samples used to calculate the standard deviation of a window. */
    public final int stdWindowRadius;

    /** Maximum number of samples in a stroke. */
    public final int maxStrokeLength;

    /** Window size for calculating average orientation */
    public final int searchWindowBeforeStrokeForAvgOrientation;

    /** Constructor */
    public SegmentationParams(int mStdWindowRadius, int mMinStrokeLength, int mMaxStrokeLength,
            int mSearchWindowBeforeStrokeForAvgOrientation) {
        // Parameter order is radius, min, max, window, which differs from the field order. Nothing
        // is validated, so callers must pass the values in that order.
        this.stdWindowRadius = mStdWindowRadius;
        this.minStrokeLength = mMinStrokeLength;
        this.maxStrokeLength = mMaxStrokeLength;
        this.searchWindowBeforeStrokeForAvgOrientation = mSearchWindowBeforeStrokeForAvgOrientation;
    }
}
