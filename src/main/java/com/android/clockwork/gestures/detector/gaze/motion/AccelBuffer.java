package com.android.clockwork.gestures.detector.gaze.motion;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.AbstractQueue;
import java.util.Arrays;
import java.util.Iterator;

import com.google.common.base.Preconditions;

/**
 * A circular buffer of {@link TimedVec3}s.
 *
 * Note that this is a thread-unsafe implementation.
 */
public final class AccelBuffer extends AbstractQueue<TimedVec3> {
    private final int mBufferLength;

    private final long[] mBufferT;
    private final float[] mBufferX;
    private final float[] mBufferY;
    private final float[] mBufferZ;

    /**
     * Counts every offer since the last clear and is not capped; size() applies the cap.
     */
    private int mNumReadings;

    // A recycled mutable TimedVec3 that is used as a return value for apis, such as peek, poll and iteration.
    // Use of this recycled vector must be extremely localized to the code using it.
    final TimedVec3 mAccelReading = new TimedVec3(0,0,0,0);

    public AccelBuffer(int bufferLength) {
        Preconditions.checkArgument(bufferLength > 0);
        mBufferLength = bufferLength;
        mBufferX = new float[mBufferLength];
        mBufferY = new float[mBufferLength];
        mBufferZ = new float[mBufferLength];
        mBufferT = new long[mBufferLength];
    }

    @Override
    public TimedVec3 peek() {
        if (mNumReadings > 0) {
            // Returns the shared mAccelReading, which the next peek, poll or iteration overwrites.
            return first();
        }
        return null;
    }

    /**
     * Readings are never removed; only clear() empties the buffer.
     */
    @Override
    public TimedVec3 poll() {
        // Equivalent to peek for this class; readings are never removed.
        return peek();
    }

    @Override
    public void clear() {
        // Reads are gated on mNumReadings, so resetting the count alone hides old data. Zeroing
        // the arrays keeps nothing stale.
        Arrays.fill(mBufferX, 0);
        Arrays.fill(mBufferY, 0);
        Arrays.fill(mBufferZ, 0);
        Arrays.fill(mBufferT, 0);
        mNumReadings = 0;
    }

    @Override
    public boolean offer(TimedVec3 reading) {
        Preconditions.checkNotNull(reading);
        // Once the buffer is full, this overwrites the oldest slot. For length 3, the fourth offer
        // writes index 0.
        int readingIdx = getNextReadingIndex();
        mBufferX[readingIdx] = reading.x;
        mBufferY[readingIdx] = reading.y;
        mBufferZ[readingIdx] = reading.z;
        mBufferT[readingIdx] = reading.t;
        mNumReadings++;
        return true;
    }

    private long firstT() {
        Preconditions.checkState(mNumReadings > 0);
        return mBufferT[getEarliestReadingIndex()];
    }

    private TimedVec3 first() {
        TimedVec3 ret = mAccelReading;
        ret.swapTo(firstT(), firstX(), firstY(), firstZ());
        return ret;
    }

    private float firstX() {
        Preconditions.checkState(mNumReadings > 0);
        return mBufferX[getEarliestReadingIndex()];
    }

    private float firstY() {
        Preconditions.checkState(mNumReadings > 0);
        return mBufferY[getEarliestReadingIndex()];
    }

    private float firstZ() {
        Preconditions.checkState(mNumReadings > 0);
        return mBufferZ[getEarliestReadingIndex()];
    }

    @Override
    public int size() {
        // For example, length 50 after 120 offers gives 50.
        return Math.min(mNumReadings, mBufferLength);
    }

    @Override
    public Iterator<TimedVec3> iterator() {
        return new Iterator<TimedVec3>() {
            int i = getEarliestReadingIndex();
            int n = 0;
            @Override
            public boolean hasNext() {
                return n < size();
            }

            @Override
            public TimedVec3 next() {
                // Yields the shared mAccelReading, so each element must be used before the next
                // call.
                mAccelReading.swapTo(mBufferT[i], mBufferX[i], mBufferY[i], mBufferZ[i]);
                i = (i + 1) % mBufferLength;
                n++;
                return mAccelReading;
            }

            // Removal is a no-op.
            @Override
            public void remove() {}
        };
    }

    // The index of the earliest reading is the next write index if the buffer is full, otherwise 0.
    final int getEarliestReadingIndex() {
        if (mNumReadings < mBufferLength) {
            return 0;
        }
        // For length 3 after 4 offers, index 1 is next and holds the second reading, now the
        // oldest, because the fourth reading replaced index 0.
        return getNextReadingIndex();
    }

    private int getNextReadingIndex() {
        return mNumReadings % mBufferLength;
    }
}
