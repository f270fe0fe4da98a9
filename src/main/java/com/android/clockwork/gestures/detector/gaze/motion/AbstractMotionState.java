/*
 * Records the first and latest accelerometer readings and a count since the last reset, leaving
 * subclasses to decide what counts as significant motion. Every method here is synchronized on the
 * instance, which is the same lock subclasses take with synchronized (this).
 */
package com.android.clockwork.gestures.detector.gaze.motion;

import com.android.clockwork.gestures.detector.util.TimedVec3;

/**
 * An abstract class to capture the first reading, last reading and total number of readings
 * since the last reset.
 */
public abstract class AbstractMotionState implements MotionState {
    /**
     * One radian is about 57 degrees of rotation.
     */
    public static final double DEFAULT_MINIMUM_ROTATION_RADIANS = 1.0;

    protected final TimedVec3 mFirstAccelReading;
    protected final TimedVec3 mLastAccelReading;
    protected int mNumReadings;
    protected double mMinimumRotationRadians;

    public AbstractMotionState() {
        this(DEFAULT_MINIMUM_ROTATION_RADIANS);
    }

    public AbstractMotionState(double minimumRotationRadians) {
        mMinimumRotationRadians = minimumRotationRadians;

        // A time of -1 with a zero vector marks a reading that has not been set yet. reset
        // restores the same marker.
        mFirstAccelReading = new TimedVec3(-1, 0, 0, 0);
        mLastAccelReading = new TimedVec3(-1, 0, 0, 0);
    }

    @Override
    public synchronized int getNumReadings() {
        return mNumReadings;
    }

    @Override
    public synchronized void reset() {
        mFirstAccelReading.swapTo(-1, 0, 0, 0);
        mLastAccelReading.swapTo(-1, 0, 0, 0);
        mNumReadings = 0;
    }

    @Override
    public synchronized void onAccelUpdate(TimedVec3 vec) {
        // A count of zero means this is the first reading since construction or reset, so it
        // becomes the first reading. Every call replaces the last reading.
        if (mNumReadings == 0) {
            vec.copyTo(mFirstAccelReading);
        }
        vec.copyTo(mLastAccelReading);
        mNumReadings++;
    }
}
