// Stand-in for the performance-monitoring library's custom duration metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.timer;

/** Records durations measured by the caller. */
public interface CustomDurationMetricService {
}
