// Stand-in for the performance-monitoring library's thread configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.common.base.Optional;

/** Thread priority and pool size of the metric executor, and whether metric work waits for a deferral. */
public abstract class PrimesThreadsConfigurations {
  public abstract int getPrimesMetricExecutorPriority();

  public abstract int getPrimesMetricExecutorPoolSize();

  public abstract boolean getEnableDeferredTasks();

  /** No executor service of the application's own replaces the metric executor. */
  public Optional<java.util.concurrent.ScheduledExecutorService> getPrimesExecutorService() {
    return Optional.absent();
  }
}
