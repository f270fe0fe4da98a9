package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Variant of Tilt Detector checking only y-axis.
 */
public final class SinglePointTiltDetectorYAxis implements SinglePointTiltDetector {

    /** Minimum y-axis reading when looking at the watch. */
    private static final float MIN_Y_DEFAULT_FOR_LOOKING_AT_WATCH = -3.5f;

    @Override
    public boolean isInTiltOrientation(final TimedVec3 vec3) {
        Preconditions.checkNotNull(vec3);
        // Strict comparison: y of exactly -3.5 is not tilted, and y of -3.4 is.
        return (vec3.y > MIN_Y_DEFAULT_FOR_LOOKING_AT_WATCH);
    }
}
