package com.android.clockwork.gestures.feature;

import java.util.Map;

/**
 * Represents a feature of a given signal.
 */
public interface Feature {

  /**
   * Returns an arbitrary set of (String name, float value) pairs corresponding to different
   * features. For example, certain feature methods
   * {@link CriticalPointFeatureList#numCriticalGaze} and
   * {@link CriticalPointFeatureList#timeOfExtremeFromGaze} return integer and floats, but are
   * both added to the same map to represent a feature-set.
   *
   * @return A Map String, Float of features held by this Feature object
   */
  public Map<String, Float> getFeatures();

}
