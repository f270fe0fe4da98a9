package com.android.clockwork.gestures.detector;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Extension of TiltClassifier to simulate hardware tilt engine
 *
 * Inspects incoming y-axis readings, and calls into TiltClassifier the first
 * time after a certain wakeup time threshold
 *
 */
public final class SimulatedHardwareTiltClassifier extends AbstractTiltClassifier {

    /**
     * A sample must be strictly above 4 to count as exceeding the threshold.
     */
    private final float MIN_Y_THRESHOLD = 4.f;
    private final long ADSP_WAIT_TIME_MS = 600L;
    private final AtomicLong mYThresholdExceededMs;
    private final AtomicBoolean mPrevYUnderThreshold; // Track if previous y-sample was below threshold
    private final AtomicBoolean mShouldWakeADSPUp; // So that we only start the timer on the first trigger

    private int mADSPWakeTriggers;
    private int mTotalADSPWakes;
    private int mTotalAccelFrames;

    public SimulatedHardwareTiltClassifier(
            final Filter filter,
            final StrokesCalculator strokesCalculator,
            final StrokeTiltClassifier strokeTiltClassifier) {
        super(filter, strokesCalculator, strokeTiltClassifier);
        mYThresholdExceededMs = new AtomicLong();
        // Starts false, so a first sample already above the threshold does not trigger. Only a
        // rise from at or below 4 to above 4 starts the timer.
        mPrevYUnderThreshold  = new AtomicBoolean();
        mShouldWakeADSPUp     = new AtomicBoolean();
    }

    @Override
    public void addSensorMeasurement(final long timestampMs, final float x, final float y,
                                     final float z) {

        mTotalAccelFrames++;
        if (y > MIN_Y_THRESHOLD) {
            // While a wake is pending, further crossings neither count nor restart the timer.
            if (mPrevYUnderThreshold.get() && !mShouldWakeADSPUp.get()) {
                mADSPWakeTriggers++;
                // Uses the wall-clock elapsed time, not the sample timestamp passed in.
                mYThresholdExceededMs.set(SystemClock.elapsedRealtime());
                mShouldWakeADSPUp.set(true);
            }
            mPrevYUnderThreshold.set(false);
        } else {
            mPrevYUnderThreshold.set(true);
        }

        super.addSensorMeasurement(timestampMs, x, y, z);
    }

    @Override
    protected void checkForTilt() {

        // The real check runs once per trigger, only after at least 600 ms have elapsed. Clearing
        // the flag skips all later calls until the next upward crossing.
        if (SystemClock.elapsedRealtime() - mYThresholdExceededMs.get() >= ADSP_WAIT_TIME_MS &&
                mShouldWakeADSPUp.get()) {
            mTotalADSPWakes++;
            mShouldWakeADSPUp.set(false);
            super.checkForTilt();
        }
    }

}
