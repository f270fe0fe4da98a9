package com.google.android.clockwork.common.api;

import com.google.common.collect.ImmutableList;

/** Describes a feature that may require one or more capabilities or data items. */
public abstract class FeatureSpec {

  /** The name of the feature. */
  public abstract String getFeatureName();

  /** All the capabilities used by this feature. */
  public abstract ImmutableList<CapabilitySpec> getAllCapabilitySpecs();

  /** All the data items used by this feature. */
  public abstract ImmutableList<DataSpec> getAllDataSpecs();

  /** All the Rpcs used by this feature. */
  public abstract ImmutableList<RpcSpec> getAllRpcSpecs();

  /** Whether this cross device feature supports LE. */
  public abstract boolean getIsLeSupported();

  /**
   * Returns a new builder. The spec comes from calling the setters on FeatureSpec$Builder and then
   * build().
   */
  public static FeatureSpec$Builder builder() {
    return new AutoValue_FeatureSpec$Builder();
  }
}
