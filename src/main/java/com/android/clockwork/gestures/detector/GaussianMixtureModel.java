/*
 * Scores a feature vector under a weighted mixture of multivariate normal densities and compares
 * the log-likelihood with a threshold. Subclasses must fill the mixtures, the weights and the
 * threshold before any call.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.hmm.MultivariateNormalDensity;

import com.google.common.base.Preconditions;

public abstract class GaussianMixtureModel {
    protected MultivariateNormalDensity[] mMixtures;
    protected float[] mMixtureWeights;
    protected float mLikelihoodThreshold;

    public float logLikelihood(float[] observation) {
        CheckObservation(observation);
        final int numOfMixtures = getNumMixture();
        float likelihood = 0;
        for (int i = 0; i < numOfMixtures; i++) {
            // Each density's log-likelihood is exponentiated, weighted and summed, and the log of
            // the sum is returned; weights 0.5 and 0.5 with densities 0.2 and 0.4 give log(0.3),
            // about -1.20. If every term underflows to 0, the result is negative infinity.
            final float mixtureLikelihood = (float) Math.exp(mMixtures[i].logLikelihood(observation));
            likelihood += mMixtureWeights[i] * mixtureLikelihood;
        }
        return (float) Math.log(likelihood);
    }

    private void CheckObservation(float[] observation) {
        Preconditions.checkNotNull(observation);
        if (observation.length != getDimension()) {
            throw new IllegalArgumentException("Dimension of observation does not match " +
                    "the dimension of the mixture model");
        }
    }

    public int getDimension() {
        return mMixtures[0].getDim();
    }

    public int getNumMixture() {
        return mMixtures.length;
    }

    public boolean hasHighLikelihood(float[] observation) {
        CheckObservation(observation);
        return logLikelihood(observation) >= mLikelihoodThreshold;
    }
}
