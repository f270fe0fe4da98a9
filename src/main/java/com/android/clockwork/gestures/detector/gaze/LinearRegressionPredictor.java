/*
 * Fits a least-squares line of value against time over a ring buffer of the newest samples, then
 * extrapolates it to say how many seconds remain until the value reaches a target. updateModel
 * stores each sample and, once the buffer is full, refits slope and intercept.
 * predictTimeToTargetValue reads only those fitted parameters, so it answers infinity until the
 * first fit.
 */
package com.android.clockwork.gestures.detector.gaze;

import android.util.Log;

/**
 * The {@code LinearRegressionPredictor} class uses linear regression as a basis to predict, for
 * a given target value and current time how long it will take for some value to reach target.
 */
public final class LinearRegressionPredictor implements Predictor {
    private static final String TAG =
            LinearRegressionPredictor.class.getSimpleName();

    private static final int BUFFER_SIZE = 50;
    private final double[] mTimes = new double[BUFFER_SIZE];
    private final double[] mValues = new double[BUFFER_SIZE];
    private int mCurrentBufferSize = 0;
    /**
     * Slot the next sample overwrites; it wraps to 0 after 49, so the oldest sample is replaced
     * first.
     */
    private int mNextBufferPosition = 0;

    /**
     * Starts negative so predictions report infinity before any fit exists.
     */
    private double mSlope = -1;
    private double mIntercept = -1;

    public LinearRegressionPredictor() {
    }

    /**
     * Averages every slot, filled or not; this matches the fit only because the refit runs only
     * when all 50 slots hold samples.
     */
    private static double computeAverage(double[] values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        int count = values.length;
        return count > 0 ? sum / count : 0.0;
    }

    private void updateLinearRegressionParameters() {
        final double mValueMean = computeAverage(mValues);
        final double mTimeMean = computeAverage(mTimes);

        double sxy = 0.0;
        double sxx = 0.0;
        for (int i = 0; i < mCurrentBufferSize; i++) {
            double dvalue = (mValues[i] - mValueMean);
            double dtime = (mTimes[i] - mTimeMean);
            sxy += dvalue * dtime;
            sxx += dtime * dtime;
        }
        // Slope is the covariance sum over the time variance sum, and the line passes through both
        // means. E.g. times 0,1,2 and values 1,3,5 give means 1 and 3, sxy=4, sxx=2, slope 2,
        // intercept 1.
        mSlope = sxy / sxx;
        mIntercept = mValueMean - mSlope * mTimeMean;

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "updateParameters() - mSlope=" + mSlope + " - mIntercept=" + mIntercept);
        }
    }

    @Override
    public void updateModel(double timeInSecs, double value) {
        mTimes[mNextBufferPosition] = timeInSecs;
        mValues[mNextBufferPosition] = value;
        mNextBufferPosition = (mNextBufferPosition + 1) % BUFFER_SIZE;
        // The first 50 calls only fill the buffer; from the 51st call on, every sample triggers a
        // full refit over the newest 50.
        if (mCurrentBufferSize < BUFFER_SIZE) {
            mCurrentBufferSize++;
        } else {
            updateLinearRegressionParameters();
        }
    }

    @Override
    public double predictTimeToTargetValue(double currentTimeInSecs, double targetValue) {
        double slope = mSlope;
        // A zero or negative slope means the value is not rising, so the target counts as never
        // reached.
        if (slope > 0) {
            // Solves target = intercept + slope*t. E.g. slope 2, intercept 1 and target 9 give
            // t=4; at current time 3 the result is 1 second, while a crossing at or before now
            // yields infinity.
            double targetTime = (targetValue - mIntercept) / slope;
            if (targetTime > currentTimeInSecs) {
                return targetTime - currentTimeInSecs;
            }
        }
        return Double.POSITIVE_INFINITY;
    }
}
