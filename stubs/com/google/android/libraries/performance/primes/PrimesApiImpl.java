// Stand-in for the performance-monitoring library's API implementation (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.common.base.Optional;
import javax.inject.Provider;

/**
 * The API the component builds from the shutdown flag and the metric service providers. No metric
 * is configured, so every metric is off and no metric service is built.
 */
public class PrimesApiImpl extends PrimesApi {
  private final Shutdown shutdown;
  private final Provider<?> metricServices;
  private final Provider<?> crashMetricService;
  private final Provider<?> memoryMetricService;
  private final Provider<?> timerMetricService;
  private final Optional<Object> extension;
  private final CrashOnBadPrimesConfiguration crashOnBadPrimesConfiguration;

  public PrimesApiImpl(Shutdown shutdown, Provider<?> metricServices, Provider<?> crashMetricService,
      Provider<?> memoryMetricService, Provider<?> timerMetricService, Optional<Object> extension,
      CrashOnBadPrimesConfiguration crashOnBadPrimesConfiguration) {
    super(PrimesConfigurations.newBuilder().build());
    this.shutdown = shutdown;
    this.metricServices = metricServices;
    this.crashMetricService = crashMetricService;
    this.memoryMetricService = memoryMetricService;
    this.timerMetricService = timerMetricService;
    this.extension = extension;
    this.crashOnBadPrimesConfiguration = crashOnBadPrimesConfiguration;
  }
}
