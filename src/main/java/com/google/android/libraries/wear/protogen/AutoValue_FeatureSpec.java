/*
 * Immutable value object holding a feature's name, a flag and three lists of specs, with equality,
 * hashing and string form computed from all five fields. Instances are made by the builder, which
 * first checks that every field is set.
 */
package com.google.android.libraries.wear.protogen;

import com.google.common.collect.ImmutableList;

final class AutoValue_FeatureSpec extends FeatureSpec {

  private final String featureName;

  private final boolean isLeSupported;

  /**
   * The lists are raw types; the builder fills them with RpcSpec, DataSpec and CapabilitySpec
   * elements respectively.
   */
  private final ImmutableList allRpcSpecs;

  private final ImmutableList allDataSpecs;

  private final ImmutableList allCapabilitySpecs;

  /**
   * Stores its arguments as given without null checks; the builder is the path that rejects nulls.
   */
  public AutoValue_FeatureSpec(
      String featureName,
      boolean isLeSupported,
      ImmutableList allRpcSpecs,
      ImmutableList allDataSpecs,
      ImmutableList allCapabilitySpecs) {
    this.featureName = featureName;
    this.isLeSupported = isLeSupported;
    this.allRpcSpecs = allRpcSpecs;
    this.allDataSpecs = allDataSpecs;
    this.allCapabilitySpecs = allCapabilitySpecs;
  }

  @Override
  public final String getFeatureName() {
    return featureName;
  }

  @Override
  public final boolean getIsLeSupported() {
    return isLeSupported;
  }

  @Override
  public final ImmutableList getAllRpcSpecs() {
    return allRpcSpecs;
  }

  @Override
  public final ImmutableList getAllDataSpecs() {
    return allDataSpecs;
  }

  @Override
  public final ImmutableList getAllCapabilitySpecs() {
    return allCapabilitySpecs;
  }

  @Override
  public final String toString() {
    return "FeatureSpec{"
        + "featureName=" + featureName + ", "
        + "isLeSupported=" + isLeSupported + ", "
        + "allRpcSpecs=" + allRpcSpecs + ", "
        + "allDataSpecs=" + allDataSpecs + ", "
        + "allCapabilitySpecs=" + allCapabilitySpecs
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeatureSpec) {
      FeatureSpec that = (FeatureSpec) o;
      // Compares against any FeatureSpec through its getters, so another implementation with equal
      // fields is equal.
      return this.featureName.equals(that.getFeatureName())
          && this.isLeSupported == that.getIsLeSupported()
          && this.allRpcSpecs.equals(that.getAllRpcSpecs())
          && this.allDataSpecs.equals(that.getAllDataSpecs())
          && this.allCapabilitySpecs.equals(that.getAllCapabilitySpecs());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.featureName.hashCode();
    h$ *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h$ ^= this.isLeSupported ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.allRpcSpecs.hashCode();
    h$ *= 1000003;
    h$ ^= this.allDataSpecs.hashCode();
    h$ *= 1000003;
    h$ ^= this.allCapabilitySpecs.hashCode();
    return h$;
  }

}
