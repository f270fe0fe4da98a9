/*
 * Decides orientation with a three-dimensional Gaussian mixture model: classify hands a sample's
 * x, y and z to the model and returns true exactly when the model reports high likelihood.
 */
package com.android.clockwork.gestures.detector.gaze;

import com.android.clockwork.gestures.detector.GaussianMixtureModel;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * An orientation classifier backed by a Gaussian mixture model.
 */
public final class GmmOrientationClassifier  implements OrientationClassifier {
    private static final int GMM_DIMENSION = 3;
    private final GaussianMixtureModel mGmm;

    public GmmOrientationClassifier(GaussianMixtureModel gmm) {
        Preconditions.checkNotNull(gmm);

        mGmm = gmm;

        // The throw comes after assignment but still aborts construction, so no instance holding a
        // model of another dimension escapes.
        if (gmm.getDimension() != GMM_DIMENSION) {
            throw new IllegalArgumentException(
                    "Dimension of GMM should be 3. But, dimension of the input GMM was "
                            + gmm.getDimension());
        }
    }

    @Override
    public boolean classify(TimedVec3 x) {
        Preconditions.checkNotNull(x);

        // The timestamp is dropped; only the three axis values, in x, y, z order, reach the model.
        float[] xFloats = { x.x, x.y, x.z };
        boolean isPositive = false;
        if (mGmm.hasHighLikelihood(xFloats)) {
            isPositive = true;
        }

        return isPositive;
    }

    @Override
    public double softDecision(TimedVec3 x) {
        throw new UnsupportedOperationException("This is not implemented yet");
    }
}
