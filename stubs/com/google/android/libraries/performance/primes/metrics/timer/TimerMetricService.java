// Stand-in for the performance-monitoring library's timer metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.timer;

/** Records timed events. */
public interface TimerMetricService {
}
