/*
 * Smooths a list of timed 3-axis samples with a Gaussian kernel of 2 * radius + 1 weights, built
 * once in the constructor. Each output point is the kernel-weighted average of the window around
 * one input point and keeps that point's timestamp, so the radius points at each end get no output
 * of their own. The one-argument filter allocates the output list and delegates to the
 * two-argument form, which writes into a caller's reusable list.
 */
package com.android.clockwork.gestures.detector;

import android.os.Trace;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

public final class GaussianFilter implements Filter {
    private static final int DEFAULT_WINDOW_RADIUS = 25;
    private static final float DEFAULT_STD = 20.f;

    private final int mWindowRadius;
    private final float mStd;

    private final float[] mKernel;
    private final float mKernelSum;

    public GaussianFilter() {
        this(DEFAULT_WINDOW_RADIUS, DEFAULT_STD);
    }

    public GaussianFilter(int windowRadius, float std) {
        mWindowRadius = windowRadius;
        mStd = std;

        mKernel = initializeKernel(windowRadius, std);
        mKernelSum = getKernelSum(mKernel);
    }

    private static float[] initializeKernel(int radius, float std) {
        final int kernelSize = 2 * radius + 1;
        float [] kernel = new float[kernelSize];

        // Weights fall off with the squared distance from the center; any constant factor cancels,
        // because the kernel is rescaled below and the outputs are divided by the kernel sum.
        for (int i = -radius; i <= radius; i++) {
            kernel[i + radius] = (float) (Math.exp(-i * i / (2 * std * std))
                    / Math.sqrt(2 * Math.PI * std));
        }

        // Since the weights are not negative, this loop leaves the largest weight in min, which is
        // the center weight at i = 0.
        float min = Float.MIN_VALUE;
        for (int i = 0; i < kernel.length; i++) {
            if (kernel[i] > min) min = kernel[i];
        }

        // Dividing by that largest value with base 0 scales the center weight to 1; for example,
        // radius 1 with std 20 gives weights of about 0.999, 1 and 0.999.
        int base = 0;
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] = (kernel[i] - base) / (min - base);
        }

        return kernel;
    }

    /**
     * The sum is the divisor in convolve, so the weights applied to each window add up to 1.
     */
    private static float getKernelSum(float[] kernel) {
        float sum = 0;
        for (int i = 0; i < kernel.length; i++) {
            sum += kernel[i];
        }
        return sum;
    }

    /**
     * Applies a Gaussian filter to the input data using a sliding kernel (window)
     * computed based on user supplied mStd.
     */
    @Override
    public List filter(List dataIn) {
        // Output length is the input length minus 2 * radius, never below 0; for example, 60
        // inputs with radius 25 give 10 outputs.
        int filteredDataLength = Math.max(0,
                dataIn.size() - (2 * mWindowRadius));
        List dataFiltered = new ArrayList(filteredDataLength);
        TimedVec3.fillListWithNewInstances(dataFiltered, filteredDataLength);
        return filter(dataIn, dataFiltered);
    }

    /**
     * Filters the input data into outputData
     * @param dataIn
     * @param dataOut - needs to be properly sized. call filter(dataIn) to allocate properly
     * @return - the filtered data
     */
    @Override
    public List filter(List dataIn, List dataOut) {
        Preconditions.checkNotNull(dataOut);
        Trace.beginSection("filter");
        // This length can be negative for short input; the check then passes and the loop runs
        // zero times, so the result is an empty view.
        int filteredDataLength = dataIn.size() - (2 * mWindowRadius);
        if (dataOut.size() < filteredDataLength) {
            throw new IndexOutOfBoundsException("data_filtered buffer not large enough. " +
                    "Required: " + filteredDataLength + ", Provided: " + dataOut.size());
        }
        int outputCounter = 0;
        // Window centers run from radius to size - radius - 1, so every window stays inside the
        // input.
        for (int i = mWindowRadius; i < dataIn.size() - mWindowRadius; i++) {
            convolve(dataIn, i - mWindowRadius, i + mWindowRadius, (TimedVec3) dataOut.get(outputCounter));
            outputCounter++;
        }
        Trace.endSection();
        // Returns a view of only the filled prefix, backed by the caller's dataOut, so later
        // writes to dataOut show through it.
        return dataOut.subList(0,outputCounter);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GaussianFilter)) {
            return false;
        }
        GaussianFilter other = (GaussianFilter) object;
        // Two filters are equal when their radius and std match, because the kernel follows from
        // those two values.
        return mWindowRadius == other.mWindowRadius && mStd == other.mStd;
    }

    @Override
    public int getWindowRadius() {
        return mWindowRadius;
    }

    @Override
    public int hashCode() {
        // Equal filters share radius and std, so they get the same hash; for example, radius 25
        // and std 20 give 2520.
        return (int) (mWindowRadius * 100 + mStd);
    }

    /**
     * Convolves dataIn[startIndex..endIndex] with the kernel, whose length is
     * 2 * windowRadius + 1, and stores the result at the middle point's timestamp.
     */
    private void convolve(List dataIn, int startIndex,
            int endIndex, TimedVec3 dataFiltered) {
        float x = 0;
        float y = 0;
        float z = 0;

        // the kernel is symmetric, so it is not reversed
        int kernelIndex = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            TimedVec3 v = (TimedVec3) dataIn.get(i);
            x += v.x * mKernel[kernelIndex];
            y += v.y * mKernel[kernelIndex];
            z += v.z * mKernel[kernelIndex];
            kernelIndex++;
        }
        // (start + end) / 2 is the window center i, whose timestamp the output takes.
        TimedVec3 middleDataPoint = (TimedVec3) dataIn.get((startIndex + endIndex) / 2);
        // Dividing by the kernel sum makes a constant input come out unchanged.
        dataFiltered.swapTo(middleDataPoint.t, x / mKernelSum, y / mKernelSum, z / mKernelSum);
    }
}
