package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Variant of Tilt Detector checking only z-axis.
 */
public final class SinglePointTiltDetectorZAxis implements SinglePointTiltDetector {

    /** Minimum z-axis reading when looking at the watch. */
    private static final float MIN_Z_DEFAULT_FOR_LOOKING_AT_WATCH = 5.0f;

    @Override
    public boolean isInTiltOrientation(final TimedVec3 accelSample) {
        Preconditions.checkNotNull(accelSample);

        // Strict comparison: z of exactly 5.0 is not tilted, and z of 5.1 is.
        return accelSample.z > MIN_Z_DEFAULT_FOR_LOOKING_AT_WATCH;
    }
}
