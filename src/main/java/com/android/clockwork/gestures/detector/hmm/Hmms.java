package com.android.clockwork.gestures.detector.hmm;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

import com.google.common.base.Preconditions;

/**
 * Static utility methods for working with hidden Markov models.
 */
public final class Hmms {
  /**
   * Returns an mapping from labels to HMM inference engines.
   *
   * @param context the application context
   * @param labels the gesture labels
   * @return a mapping from labels to HMM inference engines
   */
  public static Map createHmmInferenceEngines(Context context, Iterable labels) {
    return createHmmInferenceEngines(getDefaultHmmModelFactory(context), labels);
  }

  /**
   * Returns an mapping from labels to HMM inference engines.
   *
   * @param factory the HMM model factory
   * @param labels the gesture labels
   * @return a mapping from labels to HMM inference engines
   */
  public static Map createHmmInferenceEngines(HmmModelFactory factory, Iterable labels) {
    Preconditions.checkNotNull(factory);
    Preconditions.checkNotNull(labels);
    // A TreeMap keeps labels sorted, and a repeated label replaces the earlier engine.
    Map hmmInferenceEngines = new TreeMap();

    // Every label must be a String, or the loop throws ClassCastException.
    for (String label : (Iterable<String>) labels) {
      HmmModel model = factory.createHmmModel(label);
      // The default factory throws for unknown labels. It returns null when a resource cannot be
      // read, and that null then fails the check in the engine constructor.
      HmmInferenceEngine hmm = new HmmInferenceEngine(model);
      hmmInferenceEngines.put(label, hmm);
    }

    return hmmInferenceEngines;
  }

  /**
   * Not instantiable.
   */
  private Hmms() {
  }

  /**
   * Returns a factory which must be able to return a {@link HmmModel} for each of the supported
   * gestures.
   *
   * @param context The application context
   * @return A gesture {@link HmmModelFactory}
   */
  public static HmmModelFactory getDefaultHmmModelFactory(Context context) {
    return new DefaultHmmModelFactory(context);
  }
}
