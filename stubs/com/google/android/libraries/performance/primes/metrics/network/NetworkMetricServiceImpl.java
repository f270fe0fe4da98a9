// Stand-in for the performance-monitoring library's network metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.network;

import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor;
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Records network requests; with metrics off it records nothing. */
public class NetworkMetricServiceImpl {
  private final MetricRecorderFactory recorderFactory;
  private final AppLifecycleMonitor appLifecycleMonitor;
  private final ListeningScheduledExecutorService executorService;
  private final Lazy<?> configurations;
  private final Lazy<?> collector;
  private final Provider<?> samplingParameters;
  private final Executor deferrableExecutor;

  public NetworkMetricServiceImpl(MetricRecorderFactory recorderFactory, AppLifecycleMonitor appLifecycleMonitor, ListeningScheduledExecutorService executorService, Lazy<?> configurations, Lazy<?> collector, Provider<?> samplingParameters, Executor deferrableExecutor) {
    this.recorderFactory = recorderFactory;
    this.appLifecycleMonitor = appLifecycleMonitor;
    this.executorService = executorService;
    this.configurations = configurations;
    this.collector = collector;
    this.samplingParameters = samplingParameters;
    this.deferrableExecutor = deferrableExecutor;
  }
}
