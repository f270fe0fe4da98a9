package com.android.clockwork.gestures.feature;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

/**
 * A generic, float feature.
 *
 */
public abstract class AbstractFeaturesPool$AbstractFloatFeature implements Feature {

  /**
   * Get the name of the feature. Unlike the array feature, whose names are built from a base
   * name (e.g. base_name_0... base_name_n), this is the complete feature name.
   */
  protected abstract String getFeatureName();

  protected abstract float getFeatureValue();

  @Override
  public Map getFeatures() {
    // Always exactly one entry. ImmutableMap.of rejects a null name, and the float value is boxed.
    return ImmutableMap.of(getFeatureName(), getFeatureValue());
  }
}
