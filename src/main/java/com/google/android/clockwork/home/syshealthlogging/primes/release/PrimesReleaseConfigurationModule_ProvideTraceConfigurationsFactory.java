/*
 * Builds the trace metric configuration from the Primes feature flags: the static provider method
 * reads the enabled flag and a sampling probability from the flag holder on each call and passes
 * both to a new builder.
 */
package com.google.android.clockwork.home.syshealthlogging.primes.release;

import com.google.android.libraries.performance.primes.metrics.trace.TraceConfigurations;
import com.google.android.libraries.performance.primes.metrics.trace.TraceConfigurations$Builder;

import googledata.experiments.mobile.wear.features.Primes;

import javax.inject.Provider;

public final class PrimesReleaseConfigurationModule_ProvideTraceConfigurationsFactory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
  
  public static TraceConfigurations provideTraceConfigurations() {
    TraceConfigurations$Builder builder = TraceConfigurations.newBuilder();
    builder.setEnabled(Primes.INSTANCE.get().traceLoggingEnabled());
    // The probability flag is cast to float because the builder takes it in that type.
    builder.setSamplingProbability((float) Primes.INSTANCE.get().traceLoggingSamplingProbability());
    return builder.build();
  }
}
