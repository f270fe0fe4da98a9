// Stand-in for the performance-monitoring library's default timer configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.timer.TimerConfigurations;
import javax.inject.Provider;

/** Provides the default timer configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda10 implements Provider<TimerConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda10 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda10();

  @Override
  public TimerConfigurations get() {
    return TimerConfigurations.newBuilder().build();
  }
}
