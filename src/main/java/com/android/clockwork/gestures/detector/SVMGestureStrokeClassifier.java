package com.android.clockwork.gestures.detector;

import android.util.Log;

import java.util.Map;

import com.google.common.base.Preconditions;

/**
 * GestureStrokeClassifier that takes in a Stroke and classifies based on a SVM model
 * that takes in stroke features.
 */
public final class SVMGestureStrokeClassifier implements GestureStrokeClassifier {
    private static final String   TAG = SVMGestureStrokeClassifier.class.getSimpleName();
    /**
     * The order must match the model's class indices, because the winning index is looked up in
     * this array.
     */
    private static final String[] GESTURES = {
        "GESTURE IN FLIP",
        "GESTURE NONE",
        "GESTURE OUT FLIP"
    };

    private final SVMModelFactory mModelFactory;
    private SVMModel             mGestureModel;

    /**
     * Construct a SVM from the model and normalize its input, compute and report the best
     * classifying class/gesture
     */
    @Override
    public void classifyStroke(Stroke stroke, GestureProbability gestureProbability) {
        Preconditions.checkNotNull(stroke);
        Preconditions.checkNotNull(gestureProbability);
        Map<String, Float> features = stroke.getStrokeFeature().getFeatures();

        if (features.isEmpty()) {
            gestureProbability.swapTo("GESTURE NONE", 0.0F);
            return;
        }

        final String bestClass = computeBestClass(mGestureModel, features);
        Log.d(TAG, "bestclass is: " + bestClass);
        // Voting gives no probability, so every non-empty stroke is reported with 1.0.
        gestureProbability.swapTo(bestClass, 1.0F);
    }

    public String computeBestClass(
            SVMModel model,
            Map<String, Float> features) {
        Preconditions.checkNotNull(model);
        Preconditions.checkNotNull(features);

        final float[][]             support_vectors = model.getSupportVectors();
        final float[][]             coef            = model.getCoef();
        final float[]               bias            = model.getBias();
        final float                 gamma           = model.getGamma();
        final float[]               means           = model.getMeans();
        final float[]               stds            = model.getStds();
        final Map<String, Integer>  feature_name    = model.getFeatureNames();
        final int                   dim             = model.getDim();
        final int                   nsvs            = model.getNsvs();
        final int[]                 num_support     = model.getNumSupport();
        final int                   num_classes     = model.getNumClasses();

        // Normalize to compute best class
        final float[] normalized_input = normalizeInput(features, means, stds, feature_name, dim);
        final float[] kernel_values = computeKernelValues(support_vectors, gamma, dim, nsvs,
                normalized_input);
        // offsets[i] is where class i's support vectors start, which assumes the vectors are
        // grouped by class. For example num_support {3, 2, 4} gives offsets {0, 3, 5}.
        int[] offsets = new int[num_classes];
        offsets[0] = 0;
        // Calculating offsets below can be avoided since support vectors are sorted by classes
        // e.g. offsets[1] = num_support[0];
        // offsets[2] = num_support[0] + num_support[1];
        for (int i = 0; i < num_classes-1; i++) {
          offsets[i+1] = offsets[i] + num_support[i];
        }

        final int[] votes = runOneVsOne(coef, bias, num_support, num_classes, kernel_values, offsets);

        // Find the best classifying class that has the most votes
        int bestClass = 0;
        // The comparison is strict, so a tie in votes goes to the lower class index.
        for (int i = 1; i < num_classes; i++) {
            if (votes[i] > votes[bestClass]) {
                bestClass = i;
            }
        }
        return GESTURES[bestClass];
    }

    /**
     * Kernel values are precompute and use by svm prediction, and computed by
     * exp(-(x - sv)^T * gamma * (x - sv))
     */
    public float[] computeKernelValues(
            float[][] sv,
            float gamma,
            int dim,
            int nsv,
            float[] input) {
        // RBF kernel exp(-gamma * squared distance) per support vector. For example gamma 0.5 with
        // squared distance 2 gives exp(-1) ≈ 0.368.
        final float[] kernelValues = new float[nsv];
        // input = scaled_input
        for (int i = 0; i < nsv; i++) {
            float partialSum = 0;
            for (int j = 0; j < dim; j++) {
                partialSum += (float) Math.pow(sv[i][j] - input[j], 2);
            }
            kernelValues[i] = (float)Math.exp(-1 * gamma * partialSum);
        }
        return kernelValues;
    }

    /**
     * Using intercepts coefficients, supported vectors, array of kernel values, etc
     * to predict support vectors' class and counting the vote for a class and return the array
     * of votes for each class
     */
    public int[] runOneVsOne(
            float[][] coef,
            float[] intercepts,
            int[] num_support,
            int num_classes,
            float[] kernel_values,
            int[] offsets) {
        final int[] votes = new int[num_classes];
        // init the votes to 0s
        for (int i = 0; i < num_classes; i++) {
            votes[i] = 0;
        }
        // k walks the class pairs in order (0,1), (0,2), (1,2), and so on. intercepts needs
        // num_classes * (num_classes - 1) / 2 entries, which is 3 for three classes.
        int k = 0;
        for (int i = 0; i < num_classes; i++) {
            for (int j = i + 1; j < num_classes; j++) {
                float decision = intercepts[k];
                k++;
                for (int l = 0; l < num_support[i]; l++) {
                    // coef has num_classes - 1 rows. For pair (i, j), class i's vectors use row j
                    // - 1 and class j's vectors use row i.
                    decision += coef[j - 1][offsets[i] + l] * kernel_values[offsets[i] + l];
                }
                for (int r = 0; r < num_support[j]; r++) {
                    decision += coef[i][offsets[j] + r] * kernel_values[offsets[j] + r];
                }

                // A decision of exactly 0 counts as a vote for j.
                if (decision > 0) {
                    votes[i]++;
                } else {
                    votes[j]++;
                }
            }
        }
        return votes;
    }

    public SVMGestureStrokeClassifier(SVMModelFactory modelFactory) {
        Preconditions.checkNotNull(modelFactory);
        mModelFactory = modelFactory;
        mGestureModel = mModelFactory.createSVMModel();
    }

    /**
     * Using mean, std, etc to normalize input
     */
    public float[] normalizeInput(
            Map<String, Float> features,
            float[] means,
            float[] stds,
            Map<String, Integer> feature_name,
            int dim) {
        // Features absent from the map stay 0, which is the normalized mean. Every feature name
        // present must be in feature_name, because its index is unboxed to int.
        float[] normalized_input = new float[dim];
        for (Map.Entry<String,Float> pairs : features.entrySet()) {
            int featureIndex = feature_name.get(pairs.getKey());
            normalized_input[featureIndex] =
                  (pairs.getValue() - means[featureIndex]) / stds[featureIndex];
        }
        return normalized_input;
    }

    @Override
    public void setSamplingRateHz(int samplingRate) {
        Preconditions.checkArgument(samplingRate > 0);
        mModelFactory.setSamplingRateHz(samplingRate);
        // The model is recreated from the factory after the rate change, so it is built for the
        // new rate.
        mGestureModel = mModelFactory.createSVMModel();
    }
}
