// Stand-in for the performance-monitoring library's timer metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.timer;

import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.android.libraries.performance.primes.sampling.ProbabilitySamplerFactory;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Records timed events; with metrics off it records nothing. */
public class TimerMetricServiceImpl {
  private final MetricRecorderFactory recorderFactory;
  private final Executor executor;
  private final Lazy<?> configurations;
  private final Provider<?> samplingParameters;
  private final ProbabilitySamplerFactory samplerFactory;

  public TimerMetricServiceImpl(MetricRecorderFactory recorderFactory, Executor executor, Lazy<?> configurations, Provider<?> samplingParameters, ProbabilitySamplerFactory samplerFactory) {
    this.recorderFactory = recorderFactory;
    this.executor = executor;
    this.configurations = configurations;
    this.samplingParameters = samplingParameters;
    this.samplerFactory = samplerFactory;
  }
}
