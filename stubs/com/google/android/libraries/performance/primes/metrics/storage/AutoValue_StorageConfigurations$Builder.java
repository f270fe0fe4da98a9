// Stand-in for the internal performance library's generated StorageConfigurations builder (not
// served by any registry); StorageConfigurations.newBuilder returns one.
package com.google.android.libraries.performance.primes.metrics.storage;

import com.google.common.base.Optional;

/** Adds the optional directory stats settings to the storage builder. */
public final class AutoValue_StorageConfigurations$Builder extends StorageConfigurations$Builder {
  public Optional<DirStatsConfigurations> dirStatsConfigurations = Optional.absent();
}
