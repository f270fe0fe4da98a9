// Stand-in for the performance-monitoring library's memory metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.memory;

import android.content.Context;
import com.google.android.libraries.performance.primes.Shutdown;
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import unnamed.MetricService;

/** Records memory use; with metrics off it records nothing. */
public class MemoryMetricServiceImpl implements MemoryMetricService, MetricService {
  private final MetricRecorderFactory recorderFactory;
  private final Context context;
  private final MemoryMetricMonitor memoryMetricMonitor;
  private final ListeningScheduledExecutorService executorService;
  private final Lazy<?> configurations;
  private final MemoryUsageCapture memoryUsageCapture;
  private final Shutdown shutdown;
  private final Provider<?> samplingParameters;
  private final Executor deferrableExecutor;
  private final Optional<Object> extension;

  /**
   * Only stores each argument, with no null check; nothing reads the fields, so no capture is
   * scheduled, while the library's service uses them to take and record memory snapshots.
   */
  public MemoryMetricServiceImpl(MetricRecorderFactory recorderFactory, Context context, MemoryMetricMonitor memoryMetricMonitor, ListeningScheduledExecutorService executorService, Lazy<?> configurations, MemoryUsageCapture memoryUsageCapture, Shutdown shutdown, Provider<?> samplingParameters, Executor deferrableExecutor, Optional<Object> extension) {
    this.recorderFactory = recorderFactory;
    this.context = context;
    this.memoryMetricMonitor = memoryMetricMonitor;
    this.executorService = executorService;
    this.configurations = configurations;
    this.memoryUsageCapture = memoryUsageCapture;
    this.shutdown = shutdown;
    this.samplingParameters = samplingParameters;
    this.deferrableExecutor = deferrableExecutor;
    this.extension = extension;
  }
}
