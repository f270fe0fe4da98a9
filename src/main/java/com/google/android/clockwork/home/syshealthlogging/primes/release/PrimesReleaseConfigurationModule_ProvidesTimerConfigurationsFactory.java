/*
 * Builds the timer metric configuration from the Primes feature flags: the static provider method
 * reads the enabled flag and a per-second report limit from the flag holder on each call and
 * passes both to a new builder.
 */
package com.google.android.clockwork.home.syshealthlogging.primes.release;

import com.google.android.libraries.performance.primes.metrics.timer.TimerConfigurations;
import com.google.android.libraries.performance.primes.metrics.timer.TimerConfigurations$Builder;

import googledata.experiments.mobile.wear.features.Primes;

import javax.inject.Provider;

public final class PrimesReleaseConfigurationModule_ProvidesTimerConfigurationsFactory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
  
  public static TimerConfigurations providesTimerConfigurations() {
    TimerConfigurations$Builder builder = TimerConfigurations.newBuilder();
    builder.setEnabled(Primes.INSTANCE.get().timerLoggingEnabled());
    // The limit flag is cast to int before it becomes the builder's rate limit.
    builder.setRateLimitPerSecond((int) Primes.INSTANCE.get().timerLoggingReportsPerSecondLimit());
    return builder.build();
  }
}
