package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

/**
 * Stateless per-sample test. Each call judges a single accelerometer reading alone.
 */
public interface SinglePointTiltDetector {

    /**
     * Returns true is input vector is indicative of a tilted watch orientation.
     * @param accelVec In arbitrary framework: (x,y,z) = (horizontal, vertical, normal to watch bezel)
     */
    boolean isInTiltOrientation(final TimedVec3 accelVec);

}
