// Stand-in for the performance-monitoring library's default trace-span configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.trace.TikTokTraceConfigurations;
import javax.inject.Provider;

/** Provides the default trace-span configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda9 implements Provider<TikTokTraceConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda9 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda9();

  @Override
  public TikTokTraceConfigurations get() {
    return new TikTokTraceConfigurations();
  }
}
