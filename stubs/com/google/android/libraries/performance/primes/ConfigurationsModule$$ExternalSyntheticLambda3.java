// Stand-in for the performance-monitoring library's default CPU profiling configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.cpuprofiling.CpuProfilingConfigurations;
import javax.inject.Provider;

/** Provides the default CPU profiling configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda3 implements Provider<CpuProfilingConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda3 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda3();

  @Override
  public CpuProfilingConfigurations get() {
    return new CpuProfilingConfigurations();
  }
}
