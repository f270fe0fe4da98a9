/*
 * Builds orientation classifiers from one of three fixed parameter sets chosen by a string key.
 * getClassifier checks the key against an immutable map from key to parameters and wraps the
 * matching set in a new classifier. Each call therefore returns a distinct classifier, but
 * classifiers built from the same key share one static parameter object. The class has no
 * instances.
 */
package com.android.clockwork.gestures.detector.gaze;

import java.util.Map;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

public final class LogisticRegressionOrientationClassifierFactory {
    private static final double UPRIGHT_COEFFICIENT_X_AXIS = 0.41060307;
    private static final double UPRIGHT_COEFFICIENT_Y_AXIS = 3.70981503;
    private static final double UPRIGHT_COEFFICIENT_Z_AXIS = 4.0931856;
    private static final double UPRIGHT_BIAS = -1.25684693;
    /**
     * All three sets use 0.5; since the logistic score is at least 0.5 exactly when its input is
     * at least 0, these models reduce to checking the sign of the linear term.
     */
    private static final double UPRIGHT_OUTPUT_THRESHOLD = 0.5;

    private static final double NON_UPRIGHT_COEFFICIENT_X_AXIS = 0.01625414;
    private static final double NON_UPRIGHT_COEFFICIENT_Y_AXIS = 6.20000197;
    private static final double NON_UPRIGHT_COEFFICIENT_Z_AXIS = -1.33908312;
    private static final double NON_UPRIGHT_BIAS = -1.93466575;
    private static final double NON_UPRIGHT_OUTPUT_THRESHOLD = 0.5;

    private static final double NON_UPRIGHT_STOMACH_LYING_COEFFICIENT_X_AXIS = -0.680849477003;
    private static final double NON_UPRIGHT_STOMACH_LYING_COEFFICIENT_Y_AXIS = 9.8166057026;
    private static final double NON_UPRIGHT_STOMACH_LYING_COEFFICIENT_Z_AXIS = 17.1728729835;
    private static final double NON_UPRIGHT_STOMACH_LYING_BIAS = -4.9131714646;
    private static final double NON_UPRIGHT_STOMACH_LYING_OUTPUT_THRESHOLD = 0.5;


    /**
     * These strings are the only keys getClassifier accepts.
     */
    public static String MODEL_TYPE_UPRIGHT = "UPRIGHT";
    public static String MODEL_TYPE_NON_UPRIGHT = "NON-UPRIGHT";
    public static String MODEL_TYPE_NON_UPRIGHT_STOMACH_LYING = "NON-UPRIGHT-STOMACH-LYING";

    private static final LogisticRegressionOrientationClassifierParams UPRIGHT_PARAMS =
            new LogisticRegressionOrientationClassifierParams(
                    UPRIGHT_COEFFICIENT_X_AXIS,
                    UPRIGHT_COEFFICIENT_Y_AXIS,
                    UPRIGHT_COEFFICIENT_Z_AXIS,
                    UPRIGHT_BIAS,
                    UPRIGHT_OUTPUT_THRESHOLD);

    private static final LogisticRegressionOrientationClassifierParams NON_UPRIGHT_PARAMS =
            new LogisticRegressionOrientationClassifierParams(
                    NON_UPRIGHT_COEFFICIENT_X_AXIS,
                    NON_UPRIGHT_COEFFICIENT_Y_AXIS,
                    NON_UPRIGHT_COEFFICIENT_Z_AXIS,
                    NON_UPRIGHT_BIAS,
                    NON_UPRIGHT_OUTPUT_THRESHOLD);

    private static final LogisticRegressionOrientationClassifierParams
            NON_UPRIGHT_STOMACH_LYING_PARAMS =
            new LogisticRegressionOrientationClassifierParams(
                    NON_UPRIGHT_STOMACH_LYING_COEFFICIENT_X_AXIS,
                    NON_UPRIGHT_STOMACH_LYING_COEFFICIENT_Y_AXIS,
                    NON_UPRIGHT_STOMACH_LYING_COEFFICIENT_Z_AXIS,
                    NON_UPRIGHT_STOMACH_LYING_BIAS,
                    NON_UPRIGHT_STOMACH_LYING_OUTPUT_THRESHOLD);

    /**
     * The map is raw-typed, so values must be cast on lookup; ImmutableMap.of rejects duplicate
     * keys when the class loads.
     */
    private static final Map ALL_PARAMS = ImmutableMap.of(
            MODEL_TYPE_UPRIGHT, UPRIGHT_PARAMS,
            MODEL_TYPE_NON_UPRIGHT, NON_UPRIGHT_PARAMS,
            MODEL_TYPE_NON_UPRIGHT_STOMACH_LYING, NON_UPRIGHT_STOMACH_LYING_PARAMS);

    /**
     * A null key throws NullPointerException and any other unknown key throws
     * IllegalArgumentException. Example: UPRIGHT on the unit vector (0, 0, 1) gives 4.0932 -
     * 1.2568 = 2.8363, a score of about 0.945, so it classifies as true.
     */
    public static LogisticRegressionOrientationClassifier getClassifier(String modelType) {
        Preconditions.checkNotNull(modelType);
        if (!ALL_PARAMS.containsKey(modelType)) {
            throw new IllegalArgumentException(modelType + " is not a valid model type!");
        }
        return new LogisticRegressionOrientationClassifier(
                (LogisticRegressionOrientationClassifierParams) ALL_PARAMS.get(modelType));
    }

    /**
     * Private so the class serves only as a static factory.
     */
    private LogisticRegressionOrientationClassifierFactory() {
    }
}
