// Stand-in for the performance-monitoring library's timer metric service with tracing (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.timer;

import com.google.common.base.Optional;
import unnamed.MetricService;

/** The timer service that also marks trace spans; with metrics off it records nothing. */
public class TimerMetricServiceWithTracingImpl implements TimerMetricService, CustomDurationMetricService, MetricService {
  private final TimerMetricServiceImpl timerMetricService;
  private final Optional<?> traceMetricService;

  public TimerMetricServiceWithTracingImpl(TimerMetricServiceImpl timerMetricService, Optional<?> traceMetricService) {
    this.timerMetricService = timerMetricService;
    this.traceMetricService = traceMetricService;
  }
}
