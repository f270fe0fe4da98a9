// Stand-in for the performance-monitoring library's startup metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.startup;

import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor;
import javax.inject.Provider;
import unnamed.MetricService;

/** Measures application startup; with metrics off it measures nothing. */
public class StartupMetricServiceImpl implements MetricService {
  private final AppLifecycleMonitor appLifecycleMonitor;
  private final Provider<?> recordingService;
  private final Provider<?> baselineDiscardingEnabled;
  private final Provider<?> onDrawFirstDrawEnabled;

  public StartupMetricServiceImpl(AppLifecycleMonitor appLifecycleMonitor, Provider<?> recordingService, Provider<?> baselineDiscardingEnabled, Provider<?> onDrawFirstDrawEnabled) {
    this.appLifecycleMonitor = appLifecycleMonitor;
    this.recordingService = recordingService;
    this.baselineDiscardingEnabled = baselineDiscardingEnabled;
    this.onDrawFirstDrawEnabled = onDrawFirstDrawEnabled;
  }
}
