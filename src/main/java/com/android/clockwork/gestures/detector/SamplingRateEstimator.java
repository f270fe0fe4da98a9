package com.android.clockwork.gestures.detector;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

/**
 * Utility class to estimate the sampling rate of sensor measurement.
 *
 */
public class SamplingRateEstimator  {
    private static final int MAXIMUM_ALLOWED_INTERVAL_MS = 100;
    private static final boolean DEBUG = false;
    private static final String TAG = SamplingRateEstimator.class.getSimpleName();
    private static final int ONE_SECOND_IN_MILLISECOND = (int) TimeUnit.SECONDS.toMillis(1);

    public static final int SAMPLING_RATE_NOT_ESTIMATED = -1;

    /** Number of meaurements required to estimate the sampling rate. */
    private final int mNumberOfRequiredSamples;

    /** Timestamp (in ms) of the previous sample. */
    private long mPreviousSampleTimeMs;

    /** Sum of the intervals (in ms) between consecutive samples. */
    private int mIntervalDifference;

    /** Number of samples measured so far. */
    private int mNumberOfSamples;

    /** The list of sampling rate that can be detected. */
    private final Set mSupportedSamplingRates;

    /** The most recent non-snapped sampling rate estimated from the accel data. */
    private int mEstimatedSamplingRateHz;

    /**
     * Initialize the sampling rate estimator.
     *
     * @param numberOfRequiredSamples Number of samples required to estimate the sampling rate.
     */
    public SamplingRateEstimator(int numberOfRequiredSamples) {
        // An empty set turns off snapping, so estimates are returned unrounded.
        this(numberOfRequiredSamples, Collections.emptySet());
    }

    /**
     * Estimate the sampling rate of the provided accelerometer data.
     *
     * @param currentTimeMs The timestamp of the sample, in milliseconds.
     * @return Sampling rate of the accelerometer if it could be estimated; {@value
     * SAMPLING_RATE_NOT_ESTIMATED} otherwise.
     */
    public int estimateSamplingRateHz(long currentTimeMs) {
        int samplingRateHz = SAMPLING_RATE_NOT_ESTIMATED;

        // Initialize data pointer if needed.
        if (++mNumberOfSamples < 2) {
            mPreviousSampleTimeMs = currentTimeMs;
            return samplingRateHz;
        }

        // Track the intervals between samples.
        mIntervalDifference += currentTimeMs - mPreviousSampleTimeMs;

        // A gap over 100 ms discards the whole run, including the interval just added. Estimation
        // starts again from the next sample.
        if (currentTimeMs - mPreviousSampleTimeMs > MAXIMUM_ALLOWED_INTERVAL_MS) {
            // There is a long pause between samples; reset the counters.
            reset();
            return samplingRateHz;
        }
        mPreviousSampleTimeMs = currentTimeMs;

        // Wait until at least a specific number of data points have been received.
        if (mNumberOfSamples < mNumberOfRequiredSamples) {
            return samplingRateHz;
        }

        // Integer division at both steps. For example, 199 ms over 10 intervals gives 19 ms, and
        // 1000 / 19 gives 52 Hz.
        int averageSamplingIntervalMs = mIntervalDifference / (mNumberOfSamples - 1);
        mEstimatedSamplingRateHz = ONE_SECOND_IN_MILLISECOND / averageSamplingIntervalMs;

        // The raw estimate is kept for getExactSamplingRateHz even when the returned value is
        // snapped.
        if (mSupportedSamplingRates.isEmpty()) {
            samplingRateHz = mEstimatedSamplingRateHz;
        } else {
            samplingRateHz = findClosestSamplingRateHz(mEstimatedSamplingRateHz);
        }
        return samplingRateHz;
    }

    /**
     * Initialize the sampling rate estimator.
     *
     * @param numberOfRequiredSamples Number of samples required to estimate the sampling rate.
     * @param supportedSamplingRates Set of discrete sampling rates between whom we detect.
     */
    public SamplingRateEstimator(int numberOfRequiredSamples, Set supportedSamplingRates) {
        // The supported set is stored as given, not copied.
        Preconditions.checkArgument(numberOfRequiredSamples > 0);
        mNumberOfRequiredSamples = numberOfRequiredSamples;
        mSupportedSamplingRates = supportedSamplingRates;
    }

    /**
     * Find the sampling rate in our list of supported sampling rates that is the closest to the
     * estimated sampling rate. For example with a list of supported sampling rates
     * being (50, 100), a sampling rate of 74 will be snapped to 50 and a sampling rate of 89 will
     * be snapped to 100.
     *
     * @param samplingRateHz The sampling rate to snap.
     * @return The closest sampling rate.
     */
    public int findClosestSamplingRateHz(int samplingRateHz) {
        // The set must be non-empty, or iterator().next() throws NoSuchElementException. On a tie
        // the rate met first in iteration order wins, because the comparison is strict. For
        // example, 75 with (50, 100) gives whichever comes first.
        Integer closestSamplingRateHz = (Integer) mSupportedSamplingRates.iterator().next();
        for (Integer supportedSamplingRateHz : (Set<Integer>) mSupportedSamplingRates) {
            int diff = Math.abs(supportedSamplingRateHz - samplingRateHz);
            int closestDiff = Math.abs(closestSamplingRateHz - samplingRateHz);
            if (diff < closestDiff) {
                closestSamplingRateHz = supportedSamplingRateHz;
            }
        }
        return closestSamplingRateHz;
    }

    /**
     * @return The most recent estimate of the sampling rate.
     */
    public int getExactSamplingRateHz() {
        return mEstimatedSamplingRateHz;
    }

    /**
     * Reset counters.
     * Immediately after the call to reset, calling
     * {@link #estimateSamplingRateHz(long)} will return
     * {@value SAMPLING_RATE_NOT_ESTIMATED}
     */
    public void reset() {
        // mPreviousSampleTimeMs is left as it is. The next call reseeds it because the count
        // restarts at zero.
        mNumberOfSamples = 0;
        mIntervalDifference = 0;
    }
}
