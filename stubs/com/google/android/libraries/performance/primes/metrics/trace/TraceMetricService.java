// Stand-in for the performance-monitoring library's trace metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.trace;

/** Records traces. */
public interface TraceMetricService {
}
