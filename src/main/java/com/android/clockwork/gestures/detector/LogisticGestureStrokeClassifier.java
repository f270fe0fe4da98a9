/*
 * Scores a stroke's named features against one linear model per gesture, turns the scores into
 * softmax probabilities and reports the most likely gesture. The constructor and setSamplingRateHz
 * build the models from the factory, one for each entry of GESTURES, and classifyStroke reads them
 * for every stroke. A winner whose share falls below the threshold is reported as GESTURE NONE,
 * but its computed probability is still passed on.
 */
package com.android.clockwork.gestures.detector;

import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Preconditions;

/**
 * GestureStrokeClassifier that takes in a Stroke and classifies based on a logistic model
 * that takes in stroke features.
 */
public final class LogisticGestureStrokeClassifier implements GestureStrokeClassifier {
    /**
     * Each name is both a key into mGestureModels and the name passed to the factory, so GESTURE
     * NONE has its own model and competes like the others.
     */
    private static final String[] GESTURES = { "GESTURE IN FLIP", "GESTURE OUT FLIP", "GESTURE UP",
            "GESTURE DOWN", "GESTURE SHAKE", "GESTURE NONE" };
    // Below this, classify gesture is [GESTURE NONE]
    private static final float MIN_CLASS_PROBABILITY_THRESHOLD = 0.5F;
    private final LinearModelFactory mModelFactory;
    private Map<String, LinearModel>        mGestureModels;

    /**
     * Initialize a LogisticGestureStrokeClassifier with a factory for the per-gesture linear models.
     */
    public LogisticGestureStrokeClassifier(LinearModelFactory modelFactory) {
        Preconditions.checkNotNull(modelFactory);
        mModelFactory = modelFactory;
        mGestureModels = new HashMap<String, LinearModel>();

        // Initialize set of models based on the set of gestures we're interested in classifying.
        for (String gesture : GESTURES) {
            mGestureModels.put(gesture, mModelFactory.createLinearModel(gesture));
        }
    }

    /**
     * Returns exp(intercept + sum of weight times feature value) for one model. Every feature the
     * model weights must be present in features, because the looked-up value is unboxed for the
     * multiplication.
     */
    private float calculateExpSumWeightedFeatures(LinearModel model, Map<String, Float> features) {
        float sumWeightedFeatures = model.getIntercept();
        for (Map.Entry<String,Float> pairs : model.getFeatureWeights().entrySet()) {
            sumWeightedFeatures += features.get(pairs.getKey()) * pairs.getValue();
        }
        return (float) Math.exp(sumWeightedFeatures);
    }

    @Override
    public void classifyStroke(Stroke stroke, GestureProbability gestureProbability) {
        Preconditions.checkNotNull(stroke);
        Preconditions.checkNotNull(gestureProbability);
        Map<String, Float> features = stroke.getStrokeFeature().getFeatures();

        if (features.isEmpty()) {
            gestureProbability.swapTo("GESTURE NONE", 0.0F);
            return;
        }

        float sumExpOfSumWeightedFeatures = 0.0F;
        String maxGesture = "GESTURE NONE";
        float maxMagnitude = 0.0F;
        for (Map.Entry<String,LinearModel> pairs : mGestureModels.entrySet()) {
            float expSumWeightedFeatures = calculateExpSumWeightedFeatures(pairs.getValue(), features);
            sumExpOfSumWeightedFeatures += expSumWeightedFeatures;

            // The strict comparison keeps the first of equal scores in the HashMap's iteration
            // order.
            if (expSumWeightedFeatures > maxMagnitude) {
                maxMagnitude = expSumWeightedFeatures;
                maxGesture = pairs.getKey();
            }
        }

        // This is the winner's softmax share. For example, exponentials 4,1,1,1,1,1 give 4/9 ≈
        // 0.44, which is under 0.5, so GESTURE NONE is reported with 0.44. Exponentials
        // 6,1,1,1,1,0 give 0.6, so the winner is kept.
        float classProbability = maxMagnitude / sumExpOfSumWeightedFeatures;
        if (classProbability < MIN_CLASS_PROBABILITY_THRESHOLD) {
            maxGesture = "GESTURE NONE";
        }

        gestureProbability.swapTo(maxGesture, classProbability);
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);
        mModelFactory.setSamplingRateHz(samplingRateHz);

        // The models are rebuilt after the factory receives the new rate, so each one is created
        // for that rate.
        for (String gesture : GESTURES) {
            mGestureModels.put(gesture, mModelFactory.createLinearModel(gesture));
        }
    }
}
