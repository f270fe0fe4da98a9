/*
 * Abstract value type for a capability name and its advertisers. create copies the advertiser
 * varargs into an ImmutableList, which rejects null elements, and wraps that list with the name in
 * an AutoValue_CapabilitySpec.
 */
package com.google.android.clockwork.common.api;

import com.google.android.libraries.wear.protogen.App;
import com.google.common.collect.ImmutableList;

public abstract class CapabilitySpec {
  public abstract String getCapability();

  public abstract ImmutableList getAdvertisers();

  public static CapabilitySpec create(String capability, App... advertisers) {
    return new AutoValue_CapabilitySpec(capability, ImmutableList.copyOf(advertisers));
  }
}
