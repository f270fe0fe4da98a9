/*
 * Immutable value holding a capability name and a list of advertisers. equals and hashCode compare
 * these two values with any CapabilitySpec through its getters, so an instance of another subclass
 * can be equal to this one.
 */
package com.google.android.clockwork.common.api;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

public final class AutoValue_CapabilitySpec extends CapabilitySpec {

  public final String capability;
  private final ImmutableList advertisers;

  public AutoValue_CapabilitySpec(
      String capability,
      ImmutableList advertisers) {
    this.capability = capability;
    // CapabilitySpec.create always passes a list from ImmutableList.copyOf, so this check only
    // matters for direct construction; capability is stored as given.
    if (advertisers == null) {
      throw new NullPointerException("Null advertisers");
    }
    this.advertisers = advertisers;
  }

  @Override
  public final ImmutableList getAdvertisers() {
    return advertisers;
  }

  @Override
  public final String getCapability() {
    return capability;
  }

  @Override
  public final String toString() {
    String capability = this.capability;
    String valueOf = String.valueOf(advertisers);
    int length = capability.length();
    // 41 is the length of the fixed text appended below (26 + 14 + 1), so the buffer needs no
    // resize.
    return new StringBuilder(length + 41 + valueOf.length())
        .append("CapabilitySpec{capability=")
        .append(capability)
        .append(", advertisers=")
        .append(valueOf)
        .append("}")
        .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilitySpec) {
      CapabilitySpec that = (CapabilitySpec) o;
      return this.capability.equals(that.getCapability())
          && this.advertisers.equals(that.getAdvertisers());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field's hash is mixed in by multiplying the running value by 1000003 and XOR-ing in the
    // field hash, so field order matters: capability first, then advertisers.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= capability.hashCode();
    h$ *= 1000003;
    h$ ^= advertisers.hashCode();
    return h$;
  }
}
