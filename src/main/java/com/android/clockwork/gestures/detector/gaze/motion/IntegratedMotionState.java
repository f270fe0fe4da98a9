package com.android.clockwork.gestures.detector.gaze.motion;

import com.android.clockwork.gestures.detector.util.TimedVec3;

/**
 * A {@link MotionState} triggered by the rotation integrated over all consecutive readings.
 * A variation of {@link RelativeMotionState} that also counts motion that does not show up
 * between the first and latest reading.
 */
public final class IntegratedMotionState extends AbstractMotionState implements MotionState {
    private double mIntegratedMotion = 0;

    public IntegratedMotionState() {
        super();
    }

    public IntegratedMotionState(double minimumRotationRadians) {
        super(minimumRotationRadians);
    }

    @Override
    public synchronized void reset() {
        super.reset();
        mIntegratedMotion = 0;
    }

    /**
     * @return true if the rotation summed between consecutive readings is at least
     * {@link #mMinimumRotationRadians}.
     */
    @Override
    public boolean significantMotionSinceStart() {
        synchronized (this) {
            return mIntegratedMotion >= mMinimumRotationRadians;
        }
    }

    @Override
    public void onAccelUpdate(TimedVec3 vec) {
        synchronized (this) {
            // The first reading has nothing to compare against. The previous reading must be read
            // before super overwrites mLastAccelReading.
            if (mNumReadings > 0) {
                // Back-and-forth movement accumulates. For example, 0.6 rad out and 0.6 rad back
                // sums to 1.2, which passes the 1.0 default even though the net rotation is near
                // 0.
                mIntegratedMotion += Math.abs(vec.angleBetween(mLastAccelReading));
            }
            super.onAccelUpdate(vec);
        }
    }
}
