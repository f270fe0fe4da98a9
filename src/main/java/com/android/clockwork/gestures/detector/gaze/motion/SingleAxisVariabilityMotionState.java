package com.android.clockwork.gestures.detector.gaze.motion;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.Arrays;

import com.google.common.base.Preconditions;

/**
 * A variation of {@link MotionState} to detect motion by computing the variance of the normalized
 * accel component along a single axis over a rolling buffer of readings.
 */
public final class SingleAxisVariabilityMotionState extends AbstractMotionState {
    private final double mMinimumVariance;
    private final int mBufferLength;
    private final int mAxis;

    private final float[] mBuffer;
    private double sum = 0;
    private double sumOfSquares = 0;

    public SingleAxisVariabilityMotionState(int tiltAxis, double minimumVariance, int variabilityBufferLength) {
        super();
        // Must be positive; the ring index is taken modulo this length.
        Preconditions.checkArgument(variabilityBufferLength > 0);
        switch (tiltAxis) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw new IllegalArgumentException("Bad axis requested");
        }

        mAxis = tiltAxis;
        mMinimumVariance = minimumVariance;
        mBufferLength = variabilityBufferLength;
        mBuffer = new float[variabilityBufferLength];
    }

    @Override
    public void onAccelUpdate(TimedVec3 vec) {
        // For mAxis, use dot product between the vector and the current standard basis.
        float tilt = 0;
        switch (mAxis) {
            case 0:
                tilt = vec.x;
                break;
            case 1:
                tilt = vec.y;
                break;
            case 2:
                tilt = vec.z;
                break;
        }

        // Dividing by the norm gives the cosine to the axis, in [-1, 1], independent of magnitude.
        // A zero vector gives NaN here.
        tilt /= vec.norm();

        // The buffer is used as a ring: the next reading replaces the one at
        // mNumReadings % mBufferLength.
        int destIndex = mNumReadings % mBufferLength;

        // Until the ring wraps, the slot holds 0 and the subtraction changes nothing. After that
        // it removes the evicted sample from both sums.
        float oldDestinationTilt = mBuffer[destIndex];
        mBuffer[destIndex] = tilt;

        // Update Sum_{x}{x}
        sum += tilt - oldDestinationTilt;
        // Update Sum_{x}{x^2}
        sumOfSquares += tilt * tilt - oldDestinationTilt * oldDestinationTilt;
        super.onAccelUpdate(vec);
    }

    @Override
    public void reset() {
        super.reset();
        sum = 0;
        sumOfSquares = 0;
        // Zeroing the slots keeps the later subtraction of old values correct after a reset.
        Arrays.fill(mBuffer, 0);
    }

    private double getVariance() {
        // var[x] = E[x^2] - E[x]^2

        if (mNumReadings > 0) {
            // For tilts 0 and 1 over 2 readings, the mean is 0.5, E[x^2] is 0.5 and the variance
            // is 0.25.
            int count = Math.min(mNumReadings, mBufferLength);
            double mean = sum / (double) count;
            return (sumOfSquares / (double) count) - mean * mean;
        } else {
            return 0;
        }
    }

    @Override
    public boolean significantMotionSinceStart() {
        return getVariance() >= mMinimumVariance;
    }
}
