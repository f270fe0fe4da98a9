/*
 * Decides whether a stroke is a tilt using a fixed logistic model. Each stroke feature is
 * multiplied by its coefficient, the sum is mapped through 1/(1+e^sum), and only a result above
 * 0.95 counts as a tilt.
 */
package com.android.clockwork.gestures.detector;

import android.os.SystemClock;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

/**
 * Logistic Regression implementation of StrokeTiltClassifier.
 */
public final class LogisticStrokeTiltClassifier implements StrokeTiltClassifier {

    private final static String                    TAG                        = LogisticStrokeTiltClassifier.class.getSimpleName();
    private static final boolean                   DEBUG                      = false;

    // Minimum tilt probability for a positive classification
    private static final float                     TILT_PROBABILITY_THRESHOLD = 0.95F;

    /**
     * Coefficients are keyed by feature name, and every feature the stroke reports must have an
     * entry here. endTime is listed with weight 0, so it adds nothing to the sum.
     */
    private static final Map<String, Float>        MODEL_COEFF;
    static {
        ImmutableMap.Builder<String, Float> coefficients = new ImmutableMap.Builder<String, Float>();
        coefficients.put("nearOrientation"    , 10.1746F);
        coefficients.put("farOrientation"     , -0.4254F);
        coefficients.put("polarity"           , 3.6429F);
        coefficients.put("azimuth"            , 1.0851F);
        coefficients.put("amplitude"          , -0.1809F);
        coefficients.put("duration"           , -0.0128F);
        coefficients.put("endTime"            , 0F);
        MODEL_COEFF = coefficients.build();
    }

    @Override
    public boolean classifyStrokeTilt(Stroke stroke) {
        SystemClock.elapsedRealtime();

        float weightedSum = 0F;
        for (final Map.Entry<String, Float> featureEntry : stroke.getStrokeFeature().getFeatures().entrySet()) {
            weightedSum += featureEntry.getValue() * MODEL_COEFF.get(featureEntry.getKey());
        }
        // Larger weighted sums lower this value. A sum of 0 gives 0.5, and the sum must fall below
        // about -2.94 for the result to pass the 0.95 threshold.
        final float probability = 1F / (1F + (float) Math.exp(weightedSum));

        return probability > TILT_PROBABILITY_THRESHOLD;
    }

}
