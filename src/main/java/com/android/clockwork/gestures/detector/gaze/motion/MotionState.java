package com.android.clockwork.gestures.detector.gaze.motion;

import com.android.clockwork.gestures.detector.util.TimedVec3;

/**
 * A mutable state that keeps track of motion in accel readings.
 */
public interface MotionState {
    /**
     * Implementations in this package copy values out of vec, so callers may reuse one instance
     * across calls.
     */
    void onAccelUpdate(TimedVec3 vec);

    /**
     * @return True if significant motion has occurred in the onAccelUpdates since the previous
     * call to reset().
     */
    boolean significantMotionSinceStart();

    /**
     * @return The number of readings since the last {@link #reset()} was called.
     */
    int getNumReadings();

    /**
     * Resets any cached state in this {@link MotionState}
     */
    void reset();
}
