// Stand-in for the performance-monitoring library's startup recording service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.startup;

import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Records startup measurements; with metrics off it records nothing. */
public class StartupMetricRecordingService {
  private final MetricRecorderFactory recorderFactory;
  private final ListeningScheduledExecutorService executorService;
  private final Executor deferrableExecutor;
  private final Lazy<?> configurations;
  private final Provider<?> samplingParameters;
  private final Lazy<?> timerConfigurations;

  public StartupMetricRecordingService(MetricRecorderFactory recorderFactory, ListeningScheduledExecutorService executorService, Executor deferrableExecutor, Lazy<?> configurations, Provider<?> samplingParameters, Lazy<?> timerConfigurations) {
    this.recorderFactory = recorderFactory;
    this.executorService = executorService;
    this.deferrableExecutor = deferrableExecutor;
    this.configurations = configurations;
    this.samplingParameters = samplingParameters;
    this.timerConfigurations = timerConfigurations;
  }
}
