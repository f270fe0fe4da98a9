// Stand-in for the internal performance library's generated DirStatsConfigurations value class (not
// served by any registry).
package com.google.android.libraries.performance.primes.metrics.storage;

import com.google.common.collect.ImmutableList;

/** The directory stats settings as given. */
public final class AutoValue_DirStatsConfigurations extends DirStatsConfigurations {
  /**
   * Unlike AutoValue-generated classes, this stub defines no equals, hashCode or toString, so two
   * instances with equal settings still compare unequal.
   */
  private final int enablement;
  private final int maxFolderDepth;
  private final ImmutableList listPathMatchers;
  private final boolean includeDeviceEncryptedStorage;

  public AutoValue_DirStatsConfigurations(int enablement, int maxFolderDepth, ImmutableList listPathMatchers,
      boolean includeDeviceEncryptedStorage) {
    this.enablement = enablement;
    this.maxFolderDepth = maxFolderDepth;
    this.listPathMatchers = listPathMatchers;
    this.includeDeviceEncryptedStorage = includeDeviceEncryptedStorage;
  }

  @Override
  public int getEnablement() {
    return enablement;
  }

  @Override
  public int getMaxFolderDepth() {
    return maxFolderDepth;
  }

  @Override
  public ImmutableList getListPathMatchers() {
    return listPathMatchers;
  }

  @Override
  public boolean getIncludeDeviceEncryptedStorage() {
    return includeDeviceEncryptedStorage;
  }
}
