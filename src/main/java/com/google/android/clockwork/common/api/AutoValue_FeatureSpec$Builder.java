/*
 * Mutable builder for FeatureSpec that gathers a feature name, the isLeSupported flag, and copied
 * lists of RPC, data and capability specs. build then checks each property and creates an
 * AutoValue_FeatureSpec. Callers set featureName by writing the public field directly, since it
 * has no setter here.
 */
package com.google.android.clockwork.common.api;

import com.google.common.collect.ImmutableList;

public final class AutoValue_FeatureSpec$Builder extends FeatureSpec$Builder {
  public String featureName;
  private Boolean isLeSupported;
  private ImmutableList allRpcSpecs;
  private ImmutableList allDataSpecs;
  private ImmutableList allCapabilitySpecs;

  @Override
  public final void setIsLeSupported(boolean stepIsLeSupported) {
    this.isLeSupported = stepIsLeSupported;
  }

  @Override
  public final void setAllRpcSpecs(RpcSpec... allRpcSpecs) {
    // Each list setter copies its varargs into an ImmutableList. Calling a setter again replaces
    // the earlier list rather than adding to it.
    this.allRpcSpecs = ImmutableList.copyOf(allRpcSpecs);
  }

  @Override
  public final void setAllDataSpecs(DataSpec... allDataSpecs) {
    this.allDataSpecs = ImmutableList.copyOf(allDataSpecs);
  }

  @Override
  public final void setAllCapabilitySpecs(CapabilitySpec... allCapabilitySpecs) {
    this.allCapabilitySpecs = ImmutableList.copyOf(allCapabilitySpecs);
  }

  @Override
  public final FeatureSpec build() {
    // Unset properties are collected as space-prefixed names, for example " featureName
    // allDataSpecs". Any non-empty result throws IllegalStateException with that list after the
    // 28-character "Missing required properties:" prefix.
    String str = "";
    if (this.featureName == null) {
      str = String.valueOf(str).concat(" featureName");
    }
    if (this.isLeSupported == null) {
      str = String.valueOf(str).concat(" isLeSupported");
    }
    if (this.allRpcSpecs == null) {
      str = String.valueOf(str).concat(" allRpcSpecs");
    }
    if (this.allDataSpecs == null) {
      str = String.valueOf(str).concat(" allDataSpecs");
    }
    if (this.allCapabilitySpecs == null) {
      str = String.valueOf(str).concat(" allCapabilitySpecs");
    }
    if (str.isEmpty()) {
      return new AutoValue_FeatureSpec(this.featureName, this.isLeSupported.booleanValue(),
          this.allRpcSpecs, this.allDataSpecs, this.allCapabilitySpecs);
    }
    StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 28);
    sb.append("Missing required properties:").append(str);
    throw new IllegalStateException(sb.toString());
  }
}
