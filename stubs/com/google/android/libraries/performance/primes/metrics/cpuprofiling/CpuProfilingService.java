// Stand-in for the performance-monitoring library's CPU profiling service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.cpuprofiling;

import android.content.Context;
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import dagger.Lazy;
import javax.inject.Provider;

/** Profiles the CPU; with metrics off it profiles nothing. */
public class CpuProfilingService {
  private final MetricRecorderFactory recorderFactory;
  private final Context context;
  private final ListeningScheduledExecutorService executorService;
  private final Lazy<?> configurations;
  private final Provider<?> samplingParameters;
  private final Provider<?> scheduler;

  public CpuProfilingService(MetricRecorderFactory recorderFactory, Context context, ListeningScheduledExecutorService executorService, Lazy<?> configurations, Provider<?> samplingParameters, Provider<?> scheduler) {
    this.recorderFactory = recorderFactory;
    this.context = context;
    this.executorService = executorService;
    this.configurations = configurations;
    this.samplingParameters = samplingParameters;
    this.scheduler = scheduler;
  }
}
