/*
 * Immutable holder for one logistic model: three per-axis weights applied to a unit-length
 * accelerometer vector, an additive bias, and the score at or above which classify returns true.
 * Values are stored as given, with no range checks.
 */
package com.android.clockwork.gestures.detector.gaze;

public final class LogisticRegressionOrientationClassifierParams {
    public final double coefficientXAxis;
    public final double coefficientYAxis;
    public final double coefficientZAxis;
    public final double bias;
    public final double outputThreshold;

    public LogisticRegressionOrientationClassifierParams(
            double coefficientXAxis,
            double coefficientYAxis,
            double coefficientZAxis,
            double bias, double outputThreshold) {
        this.coefficientXAxis = coefficientXAxis;
        this.coefficientYAxis = coefficientYAxis;
        this.coefficientZAxis = coefficientZAxis;
        this.bias = bias;
        this.outputThreshold = outputThreshold;
    }
}
