/*
 * Wraps a required, non-null feature name and float array as a Feature, exposing them through the
 * three base-class hooks. size is the array's full length, so every element is reported.
 */
package com.android.clockwork.gestures.feature;

import com.google.common.base.Preconditions;

/**
 * Simple {@link Feature} implementation which wraps a float array to represent a collection of
 * features.
 */
public final class FeaturesPool$FloatArrayFeature extends AbstractFeaturesPool$AbstractFloatArrayFeature {
  private final String baseFeatureName;
  private final float[] floatArray;

  public FeaturesPool$FloatArrayFeature(String baseFeatureName, float[] floatArray) {
    Preconditions.checkNotNull(baseFeatureName);
    Preconditions.checkNotNull(floatArray);

    // The array is kept by reference, so later writes by the caller change what this feature
    // reports.
    this.floatArray = floatArray;
    this.baseFeatureName = baseFeatureName;
  }

  @Override
  public String getBaseFeatureName() {
    return baseFeatureName;
  }

  @Override
  public float[] getFloatArray() {
    return floatArray;
  }

  @Override
  public int size() {
    return floatArray.length;
  }
}
