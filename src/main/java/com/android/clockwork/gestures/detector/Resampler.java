/*
 * Converts irregularly timed samples into a fixed-interval stream by linear interpolation between
 * the previous sample and the current one. Each resample call writes up to interpolatedData.size()
 * points into vectors the caller owns and returns how many it wrote. mTargetTimeMs and
 * mPreviousPoint carry state from one call to the next.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

import com.google.common.base.Preconditions;

public class Resampler {

    private static final String         TAG                         = Resampler.class.getSimpleName();

    private final int                   mTargetSamplingIntervalMs;

    /**
     * Timestamp of the next output point; it advances by the interval for each point produced.
     */
    private long                        mTargetTimeMs;
    private TimedVec3                   mPreviousPoint;

    // Reused object
    private TimedVec3                   mCurrentPoint               = new TimedVec3(0L, 0.0F, 0.0F, 0.0F);
    private int                         mNumberOfInterpolatedSamples;

    public Resampler(int targetSamplingIntevalMs) {
        Preconditions.checkArgument(targetSamplingIntevalMs > 0);
        mTargetSamplingIntervalMs = targetSamplingIntevalMs;
    }

    public void interpolateTimedVec(TimedVec3 p1, TimedVec3 p2, TimedVec3 p3, long t) {
        p3.swapTo(t,
                interpolate(p1.t, p2.t, t, p1.x, p2.x),
                interpolate(p1.t, p2.t, t, p1.y, p2.y),
                interpolate(p1.t, p2.t, t, p1.z, p2.z));
    }

    /**
     * Returns number of interpolated samples
     */
    public int resample(final long nextSampleTimeStampMs, final float x, final float y, final float z,
            List<TimedVec3> interpolatedData) {
        Preconditions.checkNotNull(interpolatedData);
        Preconditions.checkArgument(interpolatedData.size() > 0);
        // initialize with first request
        if (mPreviousPoint == null) {
            // The first sample is passed through unchanged, and the first target is set one
            // interval later.
            mPreviousPoint = new TimedVec3(nextSampleTimeStampMs, x, y, z);
            mTargetTimeMs = nextSampleTimeStampMs + mTargetSamplingIntervalMs;
            interpolatedData.get(0).swapTo(nextSampleTimeStampMs, x, y, z);
            return 1;
        }

        // check if samples are constantly dropped
        if (nextSampleTimeStampMs - mPreviousPoint.t > interpolatedData.size() * mTargetSamplingIntervalMs) {
            // A gap longer than the output capacity times the interval restarts the grid at this
            // sample. For example, with 4 slots and 20 ms, any gap over 80 ms triggers a restart.
            mPreviousPoint.swapTo(nextSampleTimeStampMs, x, y, z);
            mTargetTimeMs = nextSampleTimeStampMs + mTargetSamplingIntervalMs;
            interpolatedData.get(0).swapTo(nextSampleTimeStampMs, x, y, z);
            return 1;
        }

        // Before the next target time, a sample only replaces the start point for interpolation.
        // For example, with a 20 ms interval, a first sample at 100 sets the target to 120. A
        // sample at 110 returns 0, and one at 145 yields points at 120 and 140 and moves the
        // target to 160.
        if (nextSampleTimeStampMs < mTargetTimeMs) {
            mPreviousPoint.swapTo(nextSampleTimeStampMs, x, y, z);
            return 0;
        }

        mCurrentPoint.swapTo(nextSampleTimeStampMs, x, y, z);
        // generate as many interpolated points as possible
        mNumberOfInterpolatedSamples = 0;
        // The loop also stops when the output list is full, and any remaining targets wait for the
        // next call.
        while ((mTargetTimeMs <= nextSampleTimeStampMs)
                && (mNumberOfInterpolatedSamples < interpolatedData.size())) {
            interpolateTimedVec(
                    mPreviousPoint,
                    mCurrentPoint,
                    interpolatedData.get(mNumberOfInterpolatedSamples),
                    mTargetTimeMs);
            mNumberOfInterpolatedSamples++;
            mTargetTimeMs += mTargetSamplingIntervalMs;
        }

        mCurrentPoint.copyTo(mPreviousPoint);
        return mNumberOfInterpolatedSamples;
    }

    public float interpolate(long x1, long x2, long x3, float y1, float y2) {
        // Equal timestamps would cause a division by zero, so the later value is returned instead.
        if (x1 == x2) {
            return y2;
        }
        return (y1 + (x3 - x1) * (y2 - y1) / (x2 - x1));
    }

}
