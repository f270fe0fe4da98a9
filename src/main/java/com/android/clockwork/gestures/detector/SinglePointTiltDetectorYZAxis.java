package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Variant of Tilt Detector checking y,z-axes.
 */
public final class SinglePointTiltDetectorYZAxis implements SinglePointTiltDetector {

    /** Minimum y-axis reading when looking at the watch. */
    private static final float MIN_Y_DEFAULT_FOR_LOOKING_AT_WATCH = -3.5f;

    /** Minimum z-axis reading when looking at the watch. */
    private static final float MIN_Z_DEFAULT_FOR_LOOKING_AT_WATCH = 3.0f;

    @Override
    public boolean isInTiltOrientation(final TimedVec3 accelSample) {
        Preconditions.checkNotNull(accelSample);

        // Both comparisons are strict. For example, y of 0 with z of 3.0 is not tilted, and z of
        // 3.1 is.
        return (accelSample.y > MIN_Y_DEFAULT_FOR_LOOKING_AT_WATCH
                &&
                accelSample.z > MIN_Z_DEFAULT_FOR_LOOKING_AT_WATCH);
    }
}
