// Stand-in for the performance-monitoring library's default jank configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.jank.JankConfigurations;
import javax.inject.Provider;

/** Provides the default jank configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda6 implements Provider<JankConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda6 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda6();

  @Override
  public JankConfigurations get() {
    return JankConfigurations.newBuilder().build();
  }
}
