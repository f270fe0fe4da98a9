package com.android.clockwork.gestures.detector.hmm;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import com.google.common.base.Preconditions;

/**
 * Default hidden Markov model (HMM) implementation.
 */
final class HmmModelFromResource implements HmmModel {
  /** An array containing the output density (modeled by Gaussian) for each state. */
  private final MultivariateNormalDensity[] mGaussians;

  /** Log of the start probability. */
  private final float[] mLogStartProb;

  /** Log of the transition probability. */
  private final float[][] mLogTransProb;

  /**
   * Constructs a HMM from a resource.
   *
   * @param context the application context
   * @param resource the resource id
   * @throws IOException if the resource cannot be read
   */
  public HmmModelFromResource(Context context, int resource) throws IOException {
    Preconditions.checkNotNull(context);

    // The resource is read as big-endian floats in this order. First the state count n, then dim.
    // Next come n start values and n*n transitions by row. Last, for each state, dim means,
    // dim*dim inverse covariance entries and one constant. For n = 2 and dim = 18 that is 694
    // floats.
    DataInputStream input =
        new DataInputStream(context.getResources().openRawResource(resource));

    // Reads the number of states.
    int numStates = Math.round(input.readFloat());
    // Reads the dimension of observations.
    int dim = Math.round(input.readFloat());
    // Number of output densities.
    mGaussians = new MultivariateNormalDensity[numStates];

    mLogStartProb = new float[numStates];
    mLogTransProb = new float[numStates][numStates];

    // Reads the log start probabilities.
    for (int i = 0; i < numStates; i++) {
      mLogStartProb[i] = input.readFloat();
    }

    // Reads the log transition probabilities.
    for (int i = 0; i < numStates; i++) {
      for (int j = 0; j < numStates; j++) {
        float logStartProb = input.readFloat();
        // Row i is the source state and column j the target, matching mLogTransProb[k][j] in the
        // forward pass.
        mLogTransProb[i][j] = logStartProb;
      }
    }

    // Reads mean vectors, inverse covariance matrices and constant terms.
    for (int i = 0; i < numStates; i++) {
      float[] mean = new float[dim];
      float[][] invCov = new float[dim][dim];
      // Reads the mean vector.
      for (int k = 0; k < dim; k++) {
        mean[k] = input.readFloat();
      }
      // Reads the inverse covariance matrix.
      for (int k = 0; k < dim; k++) {
        for (int j = 0; j < dim; j++) {
          float self = input.readFloat();
          invCov[k][j] = self;
        }
      }
      // Reads the constant term.
      float logConst = input.readFloat();
      mGaussians[i] = new MultivariateNormalDensity(mean, invCov, logConst);
    }

    // Closes the input stream.
    input.close();
  }

  @Override
  public MultivariateNormalDensity[] getGaussians() {
    // The internal arrays are returned directly, so inference engines share them with this model.
    return mGaussians;
  }

  @Override
  public float[] getLogStartProb() {
    return mLogStartProb;
  }

  @Override
  public float[][] getLogTransProb() {
    return mLogTransProb;
  }
}
