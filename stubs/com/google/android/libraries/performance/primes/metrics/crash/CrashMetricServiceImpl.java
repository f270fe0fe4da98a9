// Stand-in for the performance-monitoring library's crash metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.crash;

import android.content.Context;
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor;
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.android.libraries.performance.primes.sampling.ProbabilitySamplerFactory;
import com.google.common.base.Optional;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import unnamed.MetricService;

/** Records crashes; with metrics off it records none. */
public class CrashMetricServiceImpl implements MetricService {
  private final MetricRecorderFactory recorderFactory;
  private final Context context;
  private final Executor executor;
  private final Lazy<?> configurations;
  private final AppLifecycleMonitor appLifecycleMonitor;
  private final ProbabilitySamplerFactory samplerFactory;
  private final Optional<?> extension;
  private final Provider<?> debugLogsCollectionEnabled;

  public CrashMetricServiceImpl(MetricRecorderFactory recorderFactory, Context context, Executor executor, Lazy<?> configurations, AppLifecycleMonitor appLifecycleMonitor, ProbabilitySamplerFactory samplerFactory, Optional<?> extension, Provider<?> debugLogsCollectionEnabled) {
    this.recorderFactory = recorderFactory;
    this.context = context;
    this.executor = executor;
    this.configurations = configurations;
    this.appLifecycleMonitor = appLifecycleMonitor;
    this.samplerFactory = samplerFactory;
    this.extension = extension;
    this.debugLogsCollectionEnabled = debugLogsCollectionEnabled;
  }
}
