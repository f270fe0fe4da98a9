// Stand-in for the performance-monitoring library's default battery configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.battery.BatteryConfigurations;
import javax.inject.Provider;

/** Provides the default battery configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda2 implements Provider<BatteryConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda2 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda2();

  @Override
  public BatteryConfigurations get() {
    return BatteryConfigurations.newBuilder().build();
  }
}
