// Stand-in for the performance-monitoring library's trace metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.trace;

import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.android.libraries.performance.primes.sampling.ProbabilitySamplerFactory;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import dagger.Lazy;
import javax.inject.Provider;
import unnamed.MetricService;

/** Records traces; with metrics off it records nothing. */
public class TraceMetricServiceImpl implements TraceMetricService, MetricService {
  private final MetricRecorderFactory recorderFactory;
  private final ListeningScheduledExecutorService executorService;
  private final Lazy<?> traceSpanConfigurations;
  private final Lazy<?> configurations;
  private final Provider<?> samplingParameters;
  private final ProbabilitySamplerFactory samplerFactory;

  public TraceMetricServiceImpl(MetricRecorderFactory recorderFactory, ListeningScheduledExecutorService executorService, Lazy<?> traceSpanConfigurations, Lazy<?> configurations, Provider<?> samplingParameters, ProbabilitySamplerFactory samplerFactory) {
    this.recorderFactory = recorderFactory;
    this.executorService = executorService;
    this.traceSpanConfigurations = traceSpanConfigurations;
    this.configurations = configurations;
    this.samplingParameters = samplingParameters;
    this.samplerFactory = samplerFactory;
  }
}
