/*
 * Measures rotation between the oldest and newest readings in a sliding window of recent samples,
 * 50 by default, held in an AccelBuffer. Each update adds the sample to the window, copies the
 * window's oldest reading into the first-reading slot and the new sample into the last-reading
 * slot. Motion is significant when the angle between them reaches the minimum rotation. reset
 * empties the window as well as the inherited readings.
 */
package com.android.clockwork.gestures.detector.gaze.motion;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.Queue;

import com.google.common.base.Preconditions;

/**
 * A variation of {@link RelativeMotionState} that looks at the motion between the oldest and newest
 * readings in a rolling window.
 */
public final class WindowedRelativeMotionState extends AbstractMotionState {
    private final int mBufferLength;
    private final Queue<TimedVec3> mBuffer;

    public static final int DEFAULT_BUFFER_LENGTH_SAMPLES = 50;

    public WindowedRelativeMotionState() {
        this(DEFAULT_MINIMUM_ROTATION_RADIANS, DEFAULT_BUFFER_LENGTH_SAMPLES);
    }

    public WindowedRelativeMotionState(double minimumRotationRadians) {
        this(minimumRotationRadians, DEFAULT_BUFFER_LENGTH_SAMPLES);
    }

    public WindowedRelativeMotionState(double minimumRotationRadians, int bufferLength) {
        super(minimumRotationRadians);
        Preconditions.checkArgument(bufferLength > 0);
        mBufferLength = bufferLength;
        mBuffer = new AccelBuffer(mBufferLength);
    }

    @Override
    public void onAccelUpdate(TimedVec3 vec) {
        // Once the buffer is full, the newest sample overwrites the oldest. With 50 slots and 60
        // readings, the window holds readings 11 to 60, and peek returns reading 11.
        mBuffer.offer(vec);
        TimedVec3 oldest = mBuffer.peek();

        if (oldest != null) {
            // peek returns the buffer's shared recycled vector, so its values are copied out here
            // before the buffer is touched again.
            mFirstAccelReading.swapTo(oldest.t, oldest.x, oldest.y, oldest.z);
        }
        mLastAccelReading.swapTo(vec.t, vec.x, vec.y, vec.z);
    }

    @Override
    public void reset() {
        super.reset();
        // After clearing, size is 0, so significantMotionSinceStart reports false until the next
        // reading arrives.
        mBuffer.clear();
    }

    @Override
    public boolean significantMotionSinceStart() {
        // Only the oldest and newest readings in the window are compared.
        return mBuffer.size() > 0
               && Math.abs(mFirstAccelReading.angleBetween(mLastAccelReading)) >= mMinimumRotationRadians;
    }
}
