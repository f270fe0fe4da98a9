/*
 * Sets up the orientation-based gaze state from the superclass for smart illumination, passing
 * true for its boolean flag and no motion state (null). A shorter constructor fills in defaults
 * for initial orientation, history weight and minimum time on target.
 */
package com.android.clockwork.gestures.detector.gaze;

/**
 * An {@link AbstractOrientationGazeState} used for smart illumination.
 */
public final class SmartIlluminateGazeState extends AbstractOrientationGazeState {
    private static final double DEFAULT_HISTORY_WEIGHT = 0.25;
    private static final double DEFAULT_INITIAL_ORIENTATION_VALUE =  0.5;
    private static final long DEFAULT_MIN_TIME_ON_TARGET_MS = 0L;

    public SmartIlluminateGazeState(
            SensorDataSource accelSrc,
            OrientationClassifier[] rotationSensors,
            double orientationStateThreshold,
            double initialOrientation,
            double historyWeight,
            long targetRequiredMs,
            boolean checkNotInMotion) {
        super(accelSrc, rotationSensors, true, orientationStateThreshold, initialOrientation,
                historyWeight, targetRequiredMs, checkNotInMotion, null);
    }

    public SmartIlluminateGazeState(
            SensorDataSource accelSrc,
            OrientationClassifier[] rotationSensors,
            double orientationStateThreshold,
            boolean checkNotInMotion) {
        // Defaults used here: initial orientation 0.5, history weight 0.25 and a minimum time on
        // target of 0 ms.
        this(accelSrc, rotationSensors, orientationStateThreshold, DEFAULT_INITIAL_ORIENTATION_VALUE, DEFAULT_HISTORY_WEIGHT, DEFAULT_MIN_TIME_ON_TARGET_MS,
                checkNotInMotion);
    }
}
