/*
 * Immutable FeatureSpec holding a feature name, the isLeSupported flag, and lists of RPC, data and
 * capability specs. The constructor stores values unchecked and relies on the builder's build to
 * have required all five. equals and hashCode compare all five values, and toString lists them in
 * declaration order.
 */
package com.google.android.clockwork.common.api;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

public final class AutoValue_FeatureSpec extends FeatureSpec {

  private final String featureName;
  private final boolean isLeSupported;
  private final ImmutableList allRpcSpecs;
  private final ImmutableList allDataSpecs;
  /**
   * allCapabilitySpecs is public while the other fields are private; getAllCapabilitySpecs returns
   * this same list.
   */
  public final ImmutableList allCapabilitySpecs;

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
  public final ImmutableList getAllCapabilitySpecs() {
    return allCapabilitySpecs;
  }

  @Override
  public final ImmutableList getAllDataSpecs() {
    return allDataSpecs;
  }

  @Override
  public final ImmutableList getAllRpcSpecs() {
    return allRpcSpecs;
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
  public final String toString() {
    String featureName = this.featureName;
    boolean isLeSupported = this.isLeSupported;
    String valueOf = String.valueOf(allRpcSpecs);
    String valueOf2 = String.valueOf(allDataSpecs);
    String valueOf3 = String.valueOf(allCapabilitySpecs);
    // 96 covers the fixed labels and braces (91 characters) plus 5 for the boolean, the length of
    // "false".
    int length = featureName.length();
    return new StringBuilder(length + 96 + valueOf.length() + valueOf2.length() + valueOf3.length())
        .append("FeatureSpec{featureName=")
        .append(featureName)
        .append(", isLeSupported=")
        .append(isLeSupported)
        .append(", allRpcSpecs=")
        .append(valueOf)
        .append(", allDataSpecs=")
        .append(valueOf2)
        .append(", allCapabilitySpecs=")
        .append(valueOf3)
        .append("}")
        .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeatureSpec) {
      FeatureSpec that = (FeatureSpec) o;
      // Matches any FeatureSpec through its getters. The lists compare element by element in
      // order, as ImmutableList equality does.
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
    // Uses the same multiply-by-1000003-then-XOR mix as the other specs, with 1231 and 1237 as the
    // true and false hashes. Equal objects give equal hashes because the same five fields are
    // used.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= featureName.hashCode();
    h$ *= 1000003;
    h$ ^= (isLeSupported ? 1231 : 1237);
    h$ *= 1000003;
    h$ ^= allRpcSpecs.hashCode();
    h$ *= 1000003;
    h$ ^= allDataSpecs.hashCode();
    h$ *= 1000003;
    h$ ^= allCapabilitySpecs.hashCode();
    return h$;
  }
}
