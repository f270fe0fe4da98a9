// Stand-in for the internal performance library's generated DirStatsConfigurations builder (not
// served by any registry): the caller fills the fields and builds the value itself.
package com.google.android.libraries.performance.primes.metrics.storage;

import com.google.common.collect.ImmutableList;

/** Unset properties stay null (0 for enablement). */
public final class AutoValue_DirStatsConfigurations$Builder {
  public int enablement;
  public Integer maxFolderDepth;
  public ImmutableList listPathMatchers;
  public Boolean includeDeviceEncryptedStorage;
}
