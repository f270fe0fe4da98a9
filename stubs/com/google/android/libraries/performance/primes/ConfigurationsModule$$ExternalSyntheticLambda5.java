// Stand-in for the performance-monitoring library's default debug memory configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import javax.inject.Provider;
import unnamed.DebugMemoryConfigurations;

/** Provides the default debug memory configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda5 implements Provider<DebugMemoryConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda5 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda5();

  @Override
  public DebugMemoryConfigurations get() {
    return new DebugMemoryConfigurations();
  }
}
