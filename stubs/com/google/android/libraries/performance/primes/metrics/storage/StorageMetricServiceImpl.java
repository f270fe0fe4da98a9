// Stand-in for the performance-monitoring library's storage metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.storage;

import android.content.Context;
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor;
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.android.libraries.performance.primes.sampling.PersistentRateLimiting;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import unnamed.MetricService;

/** Records disk use; with metrics off it records nothing. */
public class StorageMetricServiceImpl implements StorageMetricService, MetricService {
  private final MetricRecorderFactory recorderFactory;
  private final Context context;
  private final AppLifecycleMonitor appLifecycleMonitor;
  private final Executor executor;
  private final Lazy<?> configurations;
  private final PersistentRateLimiting rateLimiting;
  private final Provider<?> samplingParameters;

  public StorageMetricServiceImpl(MetricRecorderFactory recorderFactory, Context context, AppLifecycleMonitor appLifecycleMonitor, Executor executor, Lazy<?> configurations, PersistentRateLimiting rateLimiting, Provider<?> samplingParameters) {
    this.recorderFactory = recorderFactory;
    this.context = context;
    this.appLifecycleMonitor = appLifecycleMonitor;
    this.executor = executor;
    this.configurations = configurations;
    this.rateLimiting = rateLimiting;
    this.samplingParameters = samplingParameters;
  }
}
