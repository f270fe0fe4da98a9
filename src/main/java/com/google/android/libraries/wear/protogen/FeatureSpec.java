/*
 * Read-only description of a feature: a boolean getIsLeSupported flag, three spec lists and a
 * feature name; builder() returns a fresh builder on each call.
 */
package com.google.android.libraries.wear.protogen;

import com.google.common.collect.ImmutableList;

public abstract class FeatureSpec {
  public static FeatureSpec$Builder builder() {
    return new AutoValue_FeatureSpec$Builder();
  }

  public abstract boolean getIsLeSupported();

  public abstract ImmutableList getAllDataSpecs();

  public abstract ImmutableList getAllRpcSpecs();

  public abstract ImmutableList getAllCapabilitySpecs();

  public abstract String getFeatureName();
}
