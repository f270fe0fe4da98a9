// Stand-in for the performance-monitoring library's metric recorder factory (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.core;

import javax.inject.Provider;

/** Makes the recorders metric services record into; with metrics off nothing is recorded. */
public class MetricRecorderFactory {
  private final Provider<?> metricDispatcher;
  private final Provider<?> metricStamper;
  private final Provider<?> shutdown;
  private final Provider<?> samplerFactory;
  private final Provider<?> globalConfigurations;
  private final Provider<?> recentLogs;

  public MetricRecorderFactory(Provider<?> metricDispatcher, Provider<?> metricStamper, Provider<?> shutdown, Provider<?> samplerFactory, Provider<?> globalConfigurations, Provider<?> recentLogs) {
    this.metricDispatcher = metricDispatcher;
    this.metricStamper = metricStamper;
    this.shutdown = shutdown;
    this.samplerFactory = samplerFactory;
    this.globalConfigurations = globalConfigurations;
    this.recentLogs = recentLogs;
  }
}
