package com.android.clockwork.gestures.detector;

import android.util.Log;

import com.android.clockwork.gestures.detector.hmm.HmmInferenceEngine;
import com.android.clockwork.gestures.detector.hmm.HmmModelFactory;
import com.android.clockwork.gestures.detector.hmm.HmmObservation;
import com.android.clockwork.gestures.detector.hmm.Hmms;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;

/**
 * Defines a GestureStrokeClassifier composed of multiple HMM GestureModels associated with
 * specific gesture identifier.
 *
 */
public final class HmmGestureStrokeClassifier implements GestureStrokeClassifier {

    // Debugging variables.
    private static final boolean DEBUG = false;
    private static final String TAG = HmmGestureStrokeClassifier.class.getSimpleName();

    // Log10 of equal prior probabilities (1/3) for "GESTURE OUT FLIP", "GESTURE IN FLIP" and the
    // "GESTURE NONE" class.
    private static final Map<String, Float> LOG_PRIOR_PROB =
            ImmutableMap.of("GESTURE OUT FLIP", -0.47712126f,
                            "GESTURE IN FLIP", -0.47712126f,
                            "GESTURE NONE", -0.47712126f);


    // HMM models used for classification are set during instantiation.
    private final Map mHmms;
    //   Hmm Models currently used for recognition.
    private final static String[] GESTURES = { "GESTURE IN FLIP", "GESTURE OUT FLIP", "GESTURE NONE", };


    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        // This GestureStrokeClassifier currently does not need sampling rate.
    }


    /**
     * Creates HmmGestureStrokeClassifier.
     *
     * @param hmmModelFactory Factory used to instantiate HmmModels to be associated each gestureId.
     */
    public HmmGestureStrokeClassifier(HmmModelFactory hmmModelFactory) {
        // One inference engine is created per entry in GESTURES. Each key must also appear in
        // LOG_PRIOR_PROB, or getLikelihood fails when unboxing a null prior.
        mHmms = Hmms.createHmmInferenceEngines(hmmModelFactory, Arrays.asList(GESTURES));
    }


    @Override
    public void classifyStroke(Stroke stroke, GestureProbability gestureProbOut) {

        Preconditions.checkNotNull(stroke);
        Preconditions.checkNotNull(gestureProbOut);

        // Log client.
        logDebug("Classifying stroke :");

        // Derive observations for the stroke.
        Map features = stroke.getStrokeFeature().getFeatures();
        // Valid output check.
        if (features.isEmpty()) {
            logDebug("Unable to call the hmmModel due to Invalid observation");
            // A stroke without features is reported as GESTURE NONE with probability 0.
            gestureProbOut.swapTo("GESTURE NONE", (float)0.0);
            return;
        }

        float[][] observation = createObservations(features);

        // Call each classifier and find-out the maximum approximate posterior likelihood among them.
        String bestGestureId = "GESTURE NONE";
        // Any finite score beats this start value. If every score is NaN or negative infinity, the
        // result stays GESTURE NONE and exp gives 0. On a tie, the engine seen first in map
        // iteration order keeps the win.
        float bestLogProb = -Float.MAX_VALUE;
        for (Map.Entry<String, HmmInferenceEngine> gestureForHmm
                : (Set<Map.Entry<String, HmmInferenceEngine>>) mHmms.entrySet()) {
            float logProb = getLikelihood(gestureForHmm, observation);
            logDebug(gestureForHmm.getKey() + " : " + logProb);
            if (logProb > bestLogProb) {
                bestGestureId = gestureForHmm.getKey();
                bestLogProb = logProb;
            }
        }

        // The reported value is exp of the winning score alone and is not normalized against the
        // other gestures.
        gestureProbOut.swapTo(bestGestureId, (float)Math.exp(bestLogProb));
    }


    /**
     * Converts features per sample to observation that are meant for HMMs.
     */
    private float[][] createObservations(Map features) {
        // Features are read as frames of 18 values keyed by prefix plus frame index. For example,
        // 36 features give 2 frames, keys prefix0 to prefix1. A remainder under 18 is dropped, and
        // a missing key throws on unboxing.
        int numObservations = features.size();
        float[][] retObs = new float[numObservations / 18][18];

        for (int t = 0; t < numObservations / 18; ++t) {
            for (int i = 0; i < 18; ++i) {
                String featureKey = HmmObservation.HMM_FEATURE_PREFIXES[i] + t;
                retObs[t][i] = ((Float)features.get(featureKey)).floatValue();
            }
        }
        return retObs;
    }


    /**
     * Calculates the approximate posterior of the observed data by directly applying the
     * log likelihood to the HMM of the given gestureId.
     */
    private float getLikelihood(Map.Entry<String, HmmInferenceEngine> gestureForHmm, float[][] observation) {
        String gestureId = gestureForHmm.getKey();
        HmmInferenceEngine hmm = gestureForHmm.getValue();
        // The prior is a log10 value added to the engine's normalized log likelihood.
        return LOG_PRIOR_PROB.get(gestureId) + hmm.normalizedLogLikelihood(observation);
    }


    /**
     * Debugging function.
     */
    private static void logDebug(String msg) {
        if (DEBUG) Log.d(TAG, msg);
    }
}
