/*
 * Builds the memory metric configuration from the Primes feature flags: the static provider method
 * reads the enabled flag and a per-second report limit from the flag holder on each call and
 * passes both to a new builder.
 */
package com.google.android.clockwork.home.syshealthlogging.primes.release;

import com.google.android.libraries.performance.primes.metrics.memory.MemoryConfigurations;
import com.google.android.libraries.performance.primes.metrics.memory.MemoryConfigurations$Builder;

import googledata.experiments.mobile.wear.features.Primes;

import javax.inject.Provider;

public final class PrimesReleaseConfigurationModule_ProvideMemoryConfigurationsFactory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
  
  public static MemoryConfigurations provideMemoryConfigurations() {
    MemoryConfigurations$Builder builder = MemoryConfigurations.newBuilder();
    builder.setEnabled(Primes.INSTANCE.get().memoryLoggingEnabled());
    // The limit flag is cast to int before it is passed on, so the builder gets a whole-number
    // rate.
    builder.setRateLimitPerSecond((int) Primes.INSTANCE.get().memoryLoggingReportsPerSecondLimit());
    return builder.build();
  }
}
