package com.android.clockwork.gestures.detector.gaze.motion;

/**
 * A {@link MotionState} triggered by the absolute rotation between the first and
 * latest reading. This should be used for gestures in which one wants to detect if some amount
 * of "relative" motion has taken place.
 */
public final class RelativeMotionState extends AbstractMotionState implements MotionState {
    public RelativeMotionState() {
        super();
    }

    public RelativeMotionState(double minimumRotationRadians) {
        super(minimumRotationRadians);
    }


    /**
     * @return true if the absolute angle between the first and the latest reading is at least
     * {@link #mMinimumRotationRadians}.
     */
    @Override
    public boolean significantMotionSinceStart() {
        synchronized (this) {
            // With no readings there is no reference orientation, so this reports no motion.
            if (mNumReadings <= 0) {
                return false;
            }
            // Only net rotation counts. Turning away and back returns an angle near 0.
            return Math.abs(mFirstAccelReading.angleBetween(mLastAccelReading)) >= mMinimumRotationRadians;
        }
    }
}
