// Stand-in for the performance-monitoring library's default network configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.common.base.Optional;
import javax.inject.Provider;
import unnamed.NetworkConfigurations;

/** Provides the default network configuration when the app gives none: the metric is off. */
public final class ConfigurationsModule$$ExternalSyntheticLambda7 implements Provider<NetworkConfigurations> {
  public static final ConfigurationsModule$$ExternalSyntheticLambda7 INSTANCE = new ConfigurationsModule$$ExternalSyntheticLambda7();

  @Override
  public NetworkConfigurations get() {
    return new NetworkConfigurations(Optional.absent());
  }
}
