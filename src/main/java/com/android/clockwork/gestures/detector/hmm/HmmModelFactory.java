package com.android.clockwork.gestures.detector.hmm;

/**
 * Factory that constructs individual hidden Markov models for a given gesture.
 */
public interface HmmModelFactory {
  /**
   * Creates a HMM model for the given label.
   *
   * @param gesture the identifier of the gesture to create a model for
   * @return a HMM model for the given gesture
   */
  HmmModel createHmmModel(String gesture);
}
