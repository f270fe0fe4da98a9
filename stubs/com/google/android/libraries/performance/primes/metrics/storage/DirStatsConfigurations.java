// Stand-in for the internal performance library's DirStatsConfigurations (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.storage;

import com.google.common.collect.ImmutableList;

/** How directory sizes are gathered: enablement (1 to 3), depth, matched paths, encrypted storage. */
public abstract class DirStatsConfigurations {
  public abstract int getEnablement();

  public abstract int getMaxFolderDepth();

  public abstract ImmutableList getListPathMatchers();

  public abstract boolean getIncludeDeviceEncryptedStorage();
}
