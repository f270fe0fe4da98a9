/*
 * Loads a Gaussian mixture model from a raw resource that holds only big-endian floats, read in
 * sequence: the mixture count, the dimension, each mixture's parameters, and then the likelihood
 * threshold.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;
import android.util.Log;

import com.android.clockwork.gestures.detector.hmm.MultivariateNormalDensity;

import java.io.DataInputStream;
import java.io.IOException;

import com.google.common.base.Preconditions;

public class GaussianMixtureModelFromResource extends GaussianMixtureModel {
    public GaussianMixtureModelFromResource(Context context, int resourceId) throws IOException {
        Preconditions.checkNotNull(context);
        DataInputStream inputStream = new DataInputStream(
                context.getResources().openRawResource(resourceId));
        // The counts are stored as floats and rounded, so 2.0 becomes 2 mixtures.
        final int numOfMixtures = Math.round(inputStream.readFloat());
        final int dimension = Math.round(inputStream.readFloat());
        mMixtures = new MultivariateNormalDensity[numOfMixtures];
        mMixtureWeights = new float[numOfMixtures];
        // Each mixture stores its dimension means, then a dimension-by-dimension inverse
        // covariance row by row, then a normalization factor, then its weight. For example, 2
        // mixtures of dimension 3 need 2 + 2 * (3 + 9 + 1 + 1) + 1 = 31 floats, and a shorter
        // resource makes readFloat throw EOFException.
        for (int i = 0; i < numOfMixtures; i++) {
            float[] mean = new float[dimension];
            float[][] inverseCovariance = new float[dimension][dimension];
            for (int j = 0; j < dimension; j++) {
                mean[j] = inputStream.readFloat();
            }
            for (int j = 0; j < dimension; j++) {
                for (int k = 0; k < dimension; k++) {
                    inverseCovariance[j][k] = inputStream.readFloat();
                }
            }
            final float normalizationFactor = inputStream.readFloat();
            mMixtures[i] = new MultivariateNormalDensity(mean, inverseCovariance, normalizationFactor);
            mMixtureWeights[i] = inputStream.readFloat();
        }
        mLikelihoodThreshold = inputStream.readFloat();
        Log.d("GaussianMixtureModel", "mLikelihoodThreshold: " + mLikelihoodThreshold);
        inputStream.close();
    }
}
