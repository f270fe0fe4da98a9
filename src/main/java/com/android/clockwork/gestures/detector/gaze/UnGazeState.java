/*
 * Detects the "ungaze" gesture with the superclass's orientation logic, a RelativeMotionState and
 * a single-axis variability tracker on axis 0. Each accelerometer sample goes to the variability
 * tracker first and then to the superclass. getMinTimeOnTargetMs picks one of two dwell times
 * depending on whether that tracker's variance has reached the threshold. All tuning values come
 * from an UnGazeStateParams, usually made with UnGazeStateParamsBuilder, whose defaults are the
 * constants below.
 */
package com.android.clockwork.gestures.detector.gaze;

import com.android.clockwork.gestures.detector.gaze.motion.RelativeMotionState;
import com.android.clockwork.gestures.detector.gaze.motion.SingleAxisVariabilityMotionState;
import com.android.clockwork.gestures.detector.util.TimedVec3;

/**
 * An {@link AbstractOrientationGazeState} for the "ungaze" gesture. Uses a relative motion state as well as a
 * single axis variability check to choose the required time on target.
 */
public final class UnGazeState extends AbstractOrientationGazeState {
    private static final int DEFAULT_VARIANCE_BUFFER_LENGTH_MS = 500;
    private static final int DEFAULT_SAMPLING_RATE_HZ = 100;
    private static final double DEFAULT_MIN_VARIANCE_FOR_IN_GESTURE = 0.02;
    private static final long DEFAULT_MIN_TIME_ON_TARGET_WITHOUT_IN_GESTURE_MS = 200;
    private static final double DEFAULT_INITIAL_ORIENTATION_VALUE =  1.0;
    private static final double DEFAULT_HISTORY_WEIGHT = 0.0;
    private static final long DEFAULT_MIN_TIME_ON_TARGET_MS = 700;
    public static final double DEFAULT_ORIENTATION_THRESHOLD = 0.35;

    /** Minimum capacity to store accelerometer readings. */
    private static final int MIN_VARIANCE_BUFFER_LENGTH = 1;
    /** Maximum capacity to store accelerometer readings. */
    private static final int MAX_VARIANCE_BUFFER_LENGTH = 500;

    /**
     * Tracks the variance of the normalized x component over roughly the last
     * mVarianceBufferLengthMs of samples; getMinTimeOnTargetMs reads it.
     */
    private final SingleAxisVariabilityMotionState mNotAnInGestureMotionState;
    private final UnGazeStateParams mParams;

    /**
     * A single mutable vector is refilled for every sample, so no object is allocated per reading.
     */
    private final TimedVec3 mAccelReading = new TimedVec3(0L, 0, 0, 0);


    public UnGazeState(
            SensorDataSource accelSrc,
            OrientationClassifier[] rotationSensors,
            double orientationStateThreshold) {
        // Every other parameter takes its builder default, for example 700 ms on target and 100 Hz
        // sampling.
        this(
                accelSrc,
                rotationSensors,
                new UnGazeStateParamsBuilder()
                        .setOrientationStateThreshold(orientationStateThreshold)
                        .build());
    }

    public UnGazeState(
            SensorDataSource accelSrc,
            OrientationClassifier[] rotationSensors,
            UnGazeStateParams ungazeParams) {
        // This class always passes false for the superclass flag, true for checkNotInMotion and a
        // new RelativeMotionState with its default rotation threshold.
        super(accelSrc, rotationSensors, false, ungazeParams.mOrientationStateThreshold, ungazeParams.mInitialOrientation,
                ungazeParams.mHistoryWeight, ungazeParams.mMinTimeOnTargetMs, true,
                new RelativeMotionState());
        mParams = ungazeParams;

        // Number of samples covering the variance window, clamped to the allowed range.
        int bufferSize = Math.min(
                ungazeParams.mVarianceBufferLengthMs * ungazeParams.mSamplingRateHz / 1000, MAX_VARIANCE_BUFFER_LENGTH);
        // The lower bound matters because SingleAxisVariabilityMotionState rejects a length of 0.
        // For example, 5 ms at 100 Hz truncates to 0 and is raised to 1 here.
        bufferSize = Math.max(bufferSize, MIN_VARIANCE_BUFFER_LENGTH);
        // Axis 0 selects the x component, divided by the vector's norm in the tracker.
        mNotAnInGestureMotionState = new SingleAxisVariabilityMotionState(
                0, ungazeParams.mMinVarianceForInGesture, bufferSize);
    }

    /**
     * Also reports true when the state started in the target state.
     */
    @Override
    protected boolean getEstimateToReturn() {
        return super.getEstimateToReturn() || mStartedInTargetState;
    }

    @Override
    public void onAccelerometerData(long t, float x, float y, float z) {
        if (mNotAnInGestureMotionState != null) {
            // Just reuse the existing member TimedVec3.
            TimedVec3 recycledAccelVec = mAccelReading;
            // Reusing the vector works because the tracker reads its values within this call; it
            // keeps no reference to it.
            recycledAccelVec.swapTo(t, x, y, z);
            mNotAnInGestureMotionState.onAccelUpdate(recycledAccelVec);

        }
        // Because the variability state is updated before the superclass runs, any
        // getMinTimeOnTargetMs call made while the superclass handles this sample already includes
        // it.
        super.onAccelerometerData(t, x, y, z);
    }

    @Override
    protected double getMinTimeOnTargetMs() {
        // With the defaults, a variance of 0.02 or more gives 200 ms, and a lower variance gives
        // 700 ms.
        if (mNotAnInGestureMotionState.significantMotionSinceStart()) {
            return mParams.mMinTimeOnTargetWithoutInGestureMs;
        } else {
            return mParams.mMinTimeOnTargetMs;
        }
    }

    /**
     * Immutable holder for the settings. Its package-private fields are read directly by
     * UnGazeState.
     */
    public static final class UnGazeStateParams {
        final double mOrientationStateThreshold;
        final double mInitialOrientation;
        final double mHistoryWeight;
        final long mMinTimeOnTargetMs;
        final long mMinTimeOnTargetWithoutInGestureMs;
        final int mVarianceBufferLengthMs;
        final double mMinVarianceForInGesture;
        final int mSamplingRateHz;

        public UnGazeStateParams(
            double orientationThreshold,
            double initialOrientation,
            double historyWeight,
            long minTimeOnTargetMs,
            long minTimeOnTargetWithoutInGestureMs,
            int varianceBufferLengthMs,
            double minVarianceForInGesture,
            int samplingRate) {
            mOrientationStateThreshold = orientationThreshold;
            mInitialOrientation = initialOrientation;
            mHistoryWeight = historyWeight;
            mMinTimeOnTargetMs = minTimeOnTargetMs;
            mMinTimeOnTargetWithoutInGestureMs = minTimeOnTargetWithoutInGestureMs;
            mVarianceBufferLengthMs = varianceBufferLengthMs;
            mMinVarianceForInGesture = minVarianceForInGesture;
            mSamplingRateHz = samplingRate;
        }
    }

    /**
     * Starts from the class defaults: threshold 0.35, initial orientation 1.0, history weight 0.0,
     * 700 ms and 200 ms dwell times, a 500 ms window, minimum variance 0.02 and 100 Hz. Setters
     * return this for chaining and validate nothing; only the derived buffer size is clamped
     * later.
     */
    public static final class UnGazeStateParamsBuilder {
        private double mOrientationStateThreshold = DEFAULT_ORIENTATION_THRESHOLD;
        private double mInitialOrientation = DEFAULT_INITIAL_ORIENTATION_VALUE;
        private double mHistoryWeight = DEFAULT_HISTORY_WEIGHT;
        private long mMinTimeOnTargetMs = DEFAULT_MIN_TIME_ON_TARGET_MS;
        private long mMinTimeOnTargetWithoutInGestureMs = DEFAULT_MIN_TIME_ON_TARGET_WITHOUT_IN_GESTURE_MS;
        private int mVarianceBufferLengthMs = DEFAULT_VARIANCE_BUFFER_LENGTH_MS;
        private double mMinVarianceForInGesture = DEFAULT_MIN_VARIANCE_FOR_IN_GESTURE;
        private int mSamplingRateHz = DEFAULT_SAMPLING_RATE_HZ;

        public UnGazeStateParams build() {
            return new UnGazeStateParams(
                    mOrientationStateThreshold,
                    mInitialOrientation,
                    mHistoryWeight,
                    mMinTimeOnTargetMs,
                    mMinTimeOnTargetWithoutInGestureMs,
                    mVarianceBufferLengthMs,
                    mMinVarianceForInGesture,
                    mSamplingRateHz);
        }

        public UnGazeStateParamsBuilder setHistoryWeight(double historyWeight) {
            mHistoryWeight = historyWeight;
            return this;
        }

        public UnGazeStateParamsBuilder setInitialOrientation(double initialOrientation) {
            mInitialOrientation = initialOrientation;
            return this;
        }

        public UnGazeStateParamsBuilder setMinTimeOnTargetMs(long minTimeOnTargetMs) {
            mMinTimeOnTargetMs = minTimeOnTargetMs;
            return this;
        }

        public UnGazeStateParamsBuilder setMinTimeOnTargetWithoutInGestureMs(long minTimeOnTargetWithoutInGestureMs) {
            mMinTimeOnTargetWithoutInGestureMs = minTimeOnTargetWithoutInGestureMs;
            return this;
        }

        public UnGazeStateParamsBuilder setMinVarianceForInGesture(double minVarianceForInGesture) {
            mMinVarianceForInGesture = minVarianceForInGesture;
            return this;
        }

        public UnGazeStateParamsBuilder setOrientationStateThreshold(double orientationThreshold) {
            mOrientationStateThreshold = orientationThreshold;
            return this;
        }

        public UnGazeStateParamsBuilder setSamplingRateHz(int samplingRateHz) {
            mSamplingRateHz = samplingRateHz;
            return this;
        }

        public UnGazeStateParamsBuilder setVarianceBufferLengthMs(int varianceBufferLengthMs) {
            mVarianceBufferLengthMs = varianceBufferLengthMs;
            return this;
        }
    }
}
