// Stand-in for the performance-monitoring library's thread configuration value (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

/** The thread configuration values, and the builder whose unset properties stay null. */
public final class AutoValue_PrimesThreadsConfigurations extends PrimesThreadsConfigurations {
  private final int primesMetricExecutorPriority;
  private final int primesMetricExecutorPoolSize;
  private final boolean enableDeferredTasks;

  public AutoValue_PrimesThreadsConfigurations(int primesMetricExecutorPriority, int primesMetricExecutorPoolSize, boolean enableDeferredTasks) {
    this.primesMetricExecutorPriority = primesMetricExecutorPriority;
    this.primesMetricExecutorPoolSize = primesMetricExecutorPoolSize;
    this.enableDeferredTasks = enableDeferredTasks;
  }

  @Override
  public int getPrimesMetricExecutorPriority() {
    return primesMetricExecutorPriority;
  }

  @Override
  public int getPrimesMetricExecutorPoolSize() {
    return primesMetricExecutorPoolSize;
  }

  @Override
  public boolean getEnableDeferredTasks() {
    return enableDeferredTasks;
  }

  /** Collects the three properties; a property not set is null. */
  public static final class Builder {
    public Integer primesMetricExecutorPriority;
    public Integer primesMetricExecutorPoolSize;
    public Boolean enableDeferredTasks;
  }
}
