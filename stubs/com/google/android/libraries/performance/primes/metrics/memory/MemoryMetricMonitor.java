// Stand-in for the performance-monitoring library's memory monitor (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.memory;

import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/** Schedules memory snapshots while the app runs; with metrics off it schedules none. */
public class MemoryMetricMonitor {
  private final AppLifecycleMonitor appLifecycleMonitor;
  private final ListeningScheduledExecutorService executorService;

  public MemoryMetricMonitor(AppLifecycleMonitor appLifecycleMonitor, ListeningScheduledExecutorService executorService) {
    this.appLifecycleMonitor = appLifecycleMonitor;
    this.executorService = executorService;
  }
}
