package com.google.android.clockwork.home.application;

import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Map of synthetic versions to the release SDK_INT version that used this implementation.
 */
public final class SyntheticVersionData {

  /** Maps the first release SDK_INT using a synthetic version to the version itself. */
  public static final NavigableMap<Integer, SyntheticVersionNumber.SyntheticVersion> SYNTHETIC_VERSIONS =
      new TreeMap<>();

  static {
    // The keys are first SDK_INT values looked up with floorEntry. SDK 1 to 25 resolve to the
    // first entry, 26 and above to the second.
    SYNTHETIC_VERSIONS.put(1, new SyntheticVersionNumber.SyntheticVersion());

    SYNTHETIC_VERSIONS.put(26, new SyntheticVersionNumber.SyntheticVersion());
  }
}
