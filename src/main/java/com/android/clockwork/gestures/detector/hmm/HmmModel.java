package com.android.clockwork.gestures.detector.hmm;

/**
 * Hidden Markov model (HMM).
 */
interface HmmModel {
  /**
   * Returns an array containing the output density (modeled by Gaussian) for each state.
   *
   * @return an array containing the output density (modeled by Gaussian) for each state
   */
  MultivariateNormalDensity[] getGaussians();

  /**
   * Returns the log of the start probability.
   *
   * @return the log of the start probability
   */
  float[] getLogStartProb();

  /**
   * Returns the log of the transition probability.
   *
   * @return the log of transition probability
   */
  float[][] getLogTransProb();
}
