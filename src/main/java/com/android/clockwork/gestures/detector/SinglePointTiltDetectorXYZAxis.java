/*
 * Treats a single accelerometer sample as a tilt orientation only when its x, y and z readings
 * each lie strictly above a fixed per-axis minimum.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Tilt detection based on x, y and z-axis thresholds
 */
public final class SinglePointTiltDetectorXYZAxis implements SinglePointTiltDetector {
    /**
     * The comparisons are strict: (0, -3.0, 4.0) passes, but (0, -3.0, 3.0) fails because z equals
     * its 3.0 minimum.
     */
    private static final float MIN_X_DEFAULT_FOR_LOOKING_AT_WATCH = -3.5F;
    private static final float MIN_Y_DEFAULT_FOR_LOOKING_AT_WATCH = -3.5F;
    private static final float MIN_Z_DEFAULT_FOR_LOOKING_AT_WATCH = 3.0F;

    @Override
    public boolean isInTiltOrientation(final TimedVec3 accelSample) {
        // A null sample throws NullPointerException here.
        Preconditions.checkNotNull(accelSample);

        // Accelerometer reading when looking at the watch.
        return (accelSample.x > MIN_X_DEFAULT_FOR_LOOKING_AT_WATCH
                && accelSample.y > MIN_Y_DEFAULT_FOR_LOOKING_AT_WATCH
                && accelSample.z > MIN_Z_DEFAULT_FOR_LOOKING_AT_WATCH);
    }
}
