package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Variant of Tilt Detector checking z,x-axes.
 */
public final class SinglePointTiltDetectorXZAxis implements SinglePointTiltDetector {

    /** Minimum x-axis reading when looking at the watch. */
    private static final float MIN_X_DEFAULT_FOR_LOOKING_AT_WATCH = -3.5f;

    /** Minimum z-axis reading when looking at the watch. */
    private static final float MIN_Z_DEFAULT_FOR_LOOKING_AT_WATCH = 5.0f;

    @Override
    public boolean isInTiltOrientation(final TimedVec3 accelSample) {
        Preconditions.checkNotNull(accelSample);

        // Both comparisons are strict. For example, (0, 0, 9.8) is tilted, while z of exactly 5.0
        // or x of -3.5 is not.
        return (accelSample.x > MIN_X_DEFAULT_FOR_LOOKING_AT_WATCH
                &&
                accelSample.z > MIN_Z_DEFAULT_FOR_LOOKING_AT_WATCH);
    }
}
