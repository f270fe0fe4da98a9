// Stand-in for the internal performance library's StorageConfigurations (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.storage;

import com.google.common.base.Optional;

/** Whether Primes records storage metrics, and how. */
public class StorageConfigurations {
  public final boolean enabled;
  /** Directory stats settings, absent when directory stats are not gathered. */
  public final Optional<DirStatsConfigurations> dirStatsConfigurations;

  StorageConfigurations(StorageConfigurations$Builder builder) {
    this.enabled = builder.enabled;
    this.dirStatsConfigurations = builder instanceof AutoValue_StorageConfigurations$Builder
        ? ((AutoValue_StorageConfigurations$Builder) builder).dirStatsConfigurations
        : Optional.<DirStatsConfigurations>absent();
  }

  public static StorageConfigurations$Builder newBuilder() {
    return new AutoValue_StorageConfigurations$Builder();
  }
}
