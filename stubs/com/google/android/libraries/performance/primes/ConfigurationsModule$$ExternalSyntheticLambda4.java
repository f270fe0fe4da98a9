// Stand-in for the performance-monitoring library's default crash configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.crash.CrashConfigurations;
import javax.inject.Provider;

/** Provides the default crash configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda4 implements Provider<CrashConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda4 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda4();

  @Override
  public CrashConfigurations get() {
    return CrashConfigurations.newBuilder().build();
  }
}
