package com.android.clockwork.gestures.detector.hmm;

import com.google.common.base.Preconditions;

/**
 * Inference engine where given hidden Markov model parameters compute the log-likelihood of
 * new sequences.
 */
public final class HmmInferenceEngine {
  /** The number of hidden states. */
  private final int mNumStates;

  /** The dimension of observations. */
  private final int mDim;

  /** The Gaussian distribution for each state. */
  private final MultivariateNormalDensity[] mGaussians;

  /** Log starting probability. */
  private final float[] mLogStartProb;

  /**  Log transition probability. */
  private final float[][] mLogTransProb;

  /**
   * Constructs a HMM inference engine.
   *
   * @param hmm the HMM model contains parameters of the HMM
   */
  public HmmInferenceEngine(HmmModel hmm) {
    Preconditions.checkNotNull(hmm);

    mGaussians = hmm.getGaussians();
    mLogStartProb = hmm.getLogStartProb();
    mLogTransProb = hmm.getLogTransProb();
    // The number of states comes from the start vector; the transition matrix and Gaussian array
    // must be at least this size.
    mNumStates = mLogStartProb.length;
    // Needs at least one Gaussian, and takes the dimension of the first as the dimension of every
    // state.
    mDim = mGaussians[0].getDim();
  }

  /**
   * Returns the dimension of the observations.
   *
   * @return the dimension of the observations
   */
  public int getDim() {
    return mDim;
  }

  /**
   * Computes the log-likelihood of the given observation.
   *
   * @param obs the given observation
   * @return the log-likelihood of the given observation
   */
  public float logLikelihood(float[][] obs) {
    // A null sequence, as HmmObservation produces for empty input, scores 0. A non-null empty
    // array would instead fail at alpha[0].
    if (obs == null) {
      return 0.f;
    }
    float[][] obsProb = computeObsProb(obs);
    float logLikelihood = doForwardPass(obsProb);
    return logLikelihood;
  }

  /**
   * Computes the normalized log-likelihood of the given observation.
   *
   * @param obs the given observation
   * @return the normalized log-likelihood of the given observation
   */
  public float normalizedLogLikelihood(float[][] obs) {
    if (obs == null) {
      return 0.f;
    }
    float logLikelihood = logLikelihood(obs);
    // Dividing by length lets sequences of different lengths be compared, e.g. -90 over 30 samples
    // gives -3.
    float normalizedLogLikelihood = logLikelihood / obs.length;
    return normalizedLogLikelihood;
  }

  /**
   * Computes the observation probabilities.
   *
   * @param obs a 2D array of observations
   * @return the observation probabilities
   */
  private float[][] computeObsProb(float[][] obs) {
    float[][] obsProb = new float[obs.length][mNumStates];
    for (int i = 0; i < obs.length; i++) {
      for (int j = 0; j < mNumStates; j++) {
        obsProb[i][j] = mGaussians[j].logLikelihood(obs[i]);
      }
    }
    return obsProb;
  }

  /**
   * Does Forward pass in order to compute the joint probability P(obs,premise).
   *
   * @param obsProb the probability for observation, premise
   * @return the log-likelihood
   */
  private float doForwardPass(float[][] obsProb) {
    float[][] alpha = new float[obsProb.length][mNumStates];
    float[] intermediate = new float[mNumStates];

    // Computes the alpha for initial state.
    for (int j = 0; j < mNumStates; j++) {
      float logPrev = mLogStartProb[j];
      // In log space the product of start and emission probabilities becomes a sum.
      alpha[0][j] = logPrev + obsProb[0][j];
    }

    // Computes the alpha for the rest of the states.
    for (int i = 1; i < obsProb.length; i++) {
      for (int j = 0; j < mNumStates; j++) {
        for (int k = 0; k < mNumStates; k++) {
          float logPrev = alpha[i - 1][k];
          float logA = mLogTransProb[k][j];
          // The buffer is shared across j; every entry is overwritten before logSum reads it.
          intermediate[k] = logPrev + logA;
        }
        alpha[i][j] = logSum(intermediate) + obsProb[i][j];
      }
    }

    // Returns the log likelihood.
    float logLikelihood = logSum(alpha[obsProb.length - 1]);
    return logLikelihood;
  }

  /**
   * Computes the log of the sum of the exponentials of the log-space values provided.
   * The returned value is in log-space.
   *
   * @param v the values to be summed
   * @return the log of the sum of the values provided mapped in log-space
   */
  private float logSum(float[] v) {
    // Subtracting the max keeps exp from underflowing. For {-1000, -1000}, direct exp gives 0, but
    // here the sum is 2 and the result is -1000 + ln 2, about -999.31.
    float max = v[0];
    for (int i = 1; i < v.length; i++) {
      max = Math.max(max, v[i]);
    }

    float sum = 0.f;
    for (int i = 0; i < v.length; i++) {
      sum += Math.exp(v[i] - max);
    }

    return (float) (Math.log(sum) + max);
  }
}
