/*
 * Supplies a GaussianMixtureModel and leaves the source of its parameters to the implementation.
 */
package com.android.clockwork.gestures.detector;

public interface GaussianMixtureModelFactory {

    GaussianMixtureModel createGaussianMixtureModel();
}
