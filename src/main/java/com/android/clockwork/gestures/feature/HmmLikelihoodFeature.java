/*
 * Computes, entirely in the constructor, a normalized log-likelihood for each name in
 * GESTURE_TYPES, using one HMM inference engine per gesture built by the model factory. Rotations
 * are read from accel data in the interval and synchronized with the filtered motions. Both are
 * then turned into one observation matrix, and each engine scores it. getFeatures returns that
 * fixed map.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.AccelData;
import com.android.clockwork.gestures.detector.Filter;
import com.android.clockwork.gestures.detector.HmmFeatureCalculator;
import com.android.clockwork.gestures.detector.hmm.HmmInferenceEngine;
import com.android.clockwork.gestures.detector.hmm.HmmModelFactory;
import com.android.clockwork.gestures.detector.hmm.HmmObservation;
import com.android.clockwork.gestures.detector.hmm.Hmms;
import com.android.clockwork.gestures.detector.util.Interval;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

/**
 * {@link Feature} containing the likelihood of each gesture computed by an HMM.
 */
public class HmmLikelihoodFeature implements Feature {
  /**
   * Supported gestures
   */
  public static final Collection GESTURE_TYPES =
      ImmutableSet.of("GESTURE UP", "GESTURE DOWN", "GESTURE FORWARD", "GESTURE FLIP",
              "GESTURE SHAKE");

  /**
   * Map storing the likelihood of each gesture.
   */
  private Map mFeatures;

  /**
   * Map of gesture relative HMMs.
   */
  private Map mHmms;

  public HmmLikelihoodFeature(HmmModelFactory modelFactory, AccelData accelData,
      Interval interval, Filter filter) {
    Preconditions.checkNotNull(modelFactory);
    Preconditions.checkNotNull(accelData);
    Preconditions.checkNotNull(accelData.getData());
    Preconditions.checkNotNull(interval);
    Preconditions.checkNotNull(filter);

    mFeatures = new HashMap<>();
    // Each engine is keyed by its gesture name from GESTURE_TYPES, which computeLikelihoods relies
    // on to look up "GESTURE DOWN" and to build feature names.
    mHmms = Hmms.createHmmInferenceEngines(modelFactory, GESTURE_TYPES);

    List timedRotations = accelData.getData(interval);
    List timedMotions = accelData.getData(filter, interval);
    // The synchronized list is passed as the rotations, while the motions are passed unchanged.
    computeLikelihoods(
        HmmFeatureCalculator.synchronize(timedRotations, timedMotions, interval, filter),
        timedMotions);
  }

  private void computeLikelihoods(List timedRotations, List timedMotions) {
    // The observation dimension is taken from the DOWN engine alone, and the single matrix built
    // with it is scored by every engine.
    int dim = ((HmmInferenceEngine) mHmms.get("GESTURE DOWN")).getDim();
    float[][] observations =
        new HmmObservation(timedRotations, timedMotions, dim).getObservation();

    for (Map.Entry entry : (Set<Map.Entry>) mHmms.entrySet()) {
      // Keeps the text after the first space and lowercases it: "GESTURE FLIP" becomes "flip",
      // stored as "hmm_likelihood_flip".
      String gestureName =
          ((String) entry.getKey()).substring(((String) entry.getKey()).indexOf(" ") + 1).toLowerCase();
      mFeatures.put(
          "hmm_likelihood_".concat(gestureName),
          (Float) ((HmmInferenceEngine) entry.getValue())
              .normalizedLogLikelihood(observations));
    }
  }

  @Override
  public Map getFeatures() {
    // Returns the internal map itself, not a copy.
    return mFeatures;
  }
}
