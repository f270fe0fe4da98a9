package com.android.clockwork.gestures.feature;

import java.util.Map;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

/**
 * A generic array of float feature
 *
 */
public abstract class AbstractFeaturesPool$AbstractFloatArrayFeature implements Feature {

  @Override
  public Map getFeatures() {
    String[] featureNames = getFeatureNames();
    float[] floatArray = getFloatArray();
    // Names come from size() and values from getFloatArray(). If their lengths differ this throws
    // IllegalArgumentException instead of pairing names and values wrongly.
    Preconditions.checkArgument(featureNames.length == floatArray.length);
    ImmutableMap.Builder mapBuilder = new ImmutableMap.Builder();
    for (int inx = 0; inx < floatArray.length; ++inx) {
      mapBuilder.put(featureNames[inx], floatArray[inx]);
    }
    return mapBuilder.build();
  }

  /** Construct the feature names using the base names. */
  private String[] getFeatureNames() {
    String[] featureNames = new String[size()];
    String baseFeatureName = getBaseFeatureName();
    for (int inx = 0; inx < size(); inx++) {
      // For base name "a" and size 3 this yields a_0, a_1 and a_2.
      featureNames[inx] = baseFeatureName + "_" + inx;
    }
    return featureNames;
  }

  /**
   * Get the base-name of the array of float features. The exact feature name will be built based
   * on this base name, e.g. base_name_0.
   */
  protected abstract String getBaseFeatureName();

  protected abstract float[] getFloatArray();

  protected abstract int size();
}
