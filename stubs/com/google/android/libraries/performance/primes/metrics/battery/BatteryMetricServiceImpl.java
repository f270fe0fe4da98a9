// Stand-in for the performance-monitoring library's battery metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.battery;

import android.content.Context;
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor;
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import unnamed.MetricService;

/** Records battery snapshots; with metrics off it records nothing. */
public class BatteryMetricServiceImpl implements BatteryMetricService, MetricService {
  private final MetricRecorderFactory recorderFactory;
  private final Context context;
  private final AppLifecycleMonitor appLifecycleMonitor;
  private final ListeningScheduledExecutorService executorService;
  private final Lazy<?> configurations;
  private final StatsStorage statsStorage;
  private final BatteryCapture batteryCapture;
  private final Provider<?> samplingParameters;
  private final Executor deferrableExecutor;

  /**
   * Only stores each argument, with no null check; no method here reads the fields, so none of
   * these collaborators is called, while the library's service uses them to capture and record
   * battery stats.
   */
  public BatteryMetricServiceImpl(MetricRecorderFactory recorderFactory, Context context, AppLifecycleMonitor appLifecycleMonitor, ListeningScheduledExecutorService executorService, Lazy<?> configurations, StatsStorage statsStorage, BatteryCapture batteryCapture, Provider<?> samplingParameters, Executor deferrableExecutor) {
    this.recorderFactory = recorderFactory;
    this.context = context;
    this.appLifecycleMonitor = appLifecycleMonitor;
    this.executorService = executorService;
    this.configurations = configurations;
    this.statsStorage = statsStorage;
    this.batteryCapture = batteryCapture;
    this.samplingParameters = samplingParameters;
    this.deferrableExecutor = deferrableExecutor;
  }
}
