/*
 * Scores an accelerometer vector with a logistic regression model. The vector is scaled to unit
 * length, weighted by three per-axis coefficients plus a bias, and squashed into the range 0 to 1.
 * classify compares that score with the model's threshold, and the no-argument constructor uses a
 * built-in default parameter set.
 */
package com.android.clockwork.gestures.detector.gaze;

import android.util.Log;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

public final class LogisticRegressionOrientationClassifier implements OrientationClassifier {
    private static final String TAG = "LROrientationClassifier";
    private static final double DEFAULT_COEFFICIENT_X_AXIS = -0.033647185053;
    private static final double DEFAULT_COEFFICIENT_Y_AXIS = 0.88284292408;
    private static final double DEFAULT_COEFFICIENT_Z_AXIS = 1.768737754;
    private static final double DEFAULT_BIAS = -0.61604771874;
    private static final double DEFAULT_OUTPUT_THRESHOLD = 0.7109;

    private static final LogisticRegressionOrientationClassifierParams DEFAULT_PARAMS =
            new LogisticRegressionOrientationClassifierParams(
                    DEFAULT_COEFFICIENT_X_AXIS,
                    DEFAULT_COEFFICIENT_Y_AXIS,
                    DEFAULT_COEFFICIENT_Z_AXIS,
                    DEFAULT_BIAS,
                    DEFAULT_OUTPUT_THRESHOLD);

    private final LogisticRegressionOrientationClassifierParams mParams;

    public LogisticRegressionOrientationClassifier() {
        this(DEFAULT_PARAMS);
    }

    public LogisticRegressionOrientationClassifier(
            LogisticRegressionOrientationClassifierParams params) {
        // Guava throws NullPointerException here, so a classifier never holds null parameters.
        Preconditions.checkNotNull(params);
        this.mParams = params;
    }

    private static double logisticFunction(double x) {
        return 1 / (1 + Math.exp(-x));
    }

    @Override
    public double softDecision(TimedVec3 timedVec3) {
        Preconditions.checkNotNull(timedVec3);
        float devX = timedVec3.x;
        float devY = timedVec3.y;
        float devZ = timedVec3.z;
        float normalizedDoubleX;
        float normalizedDoubleY;
        float normalizedDoubleZ;
        double modulus = Math.sqrt(devX * devX + devY * devY + devZ * devZ);
        // Normalizing makes the score depend only on direction, not magnitude; a zero vector is
        // left as is, so its score is the logistic of the bias alone, about 0.351 with the
        // defaults.
        if (modulus > 0) {
            normalizedDoubleX = (float) (devX / modulus);
            normalizedDoubleY = (float) (devY / modulus);
            normalizedDoubleZ = (float) (devZ / modulus);
        } else {
            normalizedDoubleX = devX;
            normalizedDoubleY = devY;
            normalizedDoubleZ = devZ;
        }
        // Example with the defaults: (0, 0, 9.8) normalizes to (0, 0, 1), giving 1.7687 - 0.6160 =
        // 1.1527 and a score of about 0.760.
        double decisionInput = mParams.coefficientXAxis * normalizedDoubleX
                + mParams.coefficientYAxis * normalizedDoubleY
                + mParams.coefficientZAxis * normalizedDoubleZ
                + mParams.bias;
        double decision = logisticFunction(decisionInput);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "softDecision(" + normalizedDoubleX + ", " + normalizedDoubleY + ", " +
                    normalizedDoubleZ + ") = " + decision);
        }
        return decision;
    }

    @Override
    public boolean classify(TimedVec3 timedVec3) {
        // With the defaults, the example above (0.760) passes the 0.7109 threshold, while a zero
        // vector (0.351) does not.
        return softDecision(timedVec3) >= mParams.outputThreshold;
    }
}
