/*
 * Builds the crash metric configuration by setting only its enabled state. The static provider
 * reads the current Primes crash-count flag on every call and builds from a new builder.
 */
package com.google.android.clockwork.home.syshealthlogging.primes.release;

import com.google.android.libraries.performance.primes.metrics.crash.CrashConfigurations;

import googledata.experiments.mobile.wear.features.Primes;

import javax.inject.Provider;

public final class PrimesReleaseConfigurationModule_ProvidesCrashConfigurationsFactory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
  
  public static CrashConfigurations providesCrashConfigurations() {
    return CrashConfigurations.newBuilder()
        .setEnabled(Primes.INSTANCE.get().crashCountLoggingEnabled())
        .build();
  }
}
