/*
 * Builds the battery metric configuration by setting only its enabled state. The static provider
 * reads the current Primes battery-logging flag on every call and builds from a new builder.
 */
package com.google.android.clockwork.home.syshealthlogging.primes.release;

import com.google.android.libraries.performance.primes.metrics.battery.BatteryConfigurations;

import googledata.experiments.mobile.wear.features.Primes;

import javax.inject.Provider;

public final class PrimesReleaseConfigurationModule_ProvidesBatteryConfigurationsFactory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
  
  public static BatteryConfigurations providesBatteryConfigurations() {
    return BatteryConfigurations.newBuilder()
        .setEnabled(Primes.INSTANCE.get().batteryLoggingEnabled())
        .build();
  }
}
