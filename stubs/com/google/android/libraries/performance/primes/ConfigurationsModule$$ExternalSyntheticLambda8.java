// Stand-in for the performance-monitoring library's default storage configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.storage.StorageConfigurations;
import javax.inject.Provider;

/** Provides the default storage configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda8 implements Provider<StorageConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda8 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda8();

  @Override
  public StorageConfigurations get() {
    return StorageConfigurations.newBuilder().build();
  }
}
