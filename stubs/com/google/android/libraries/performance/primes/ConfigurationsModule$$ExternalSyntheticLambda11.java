// Stand-in for the performance-monitoring library's default trace configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.trace.TraceConfigurations;
import javax.inject.Provider;

/** Provides the default trace configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda11 implements Provider<TraceConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda11 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda11();

  @Override
  public TraceConfigurations get() {
    return TraceConfigurations.newBuilder().build();
  }
}
