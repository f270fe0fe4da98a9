// Stand-in for the performance-monitoring library's debug memory metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.memory;

/** Records debug memory dumps; with metrics off it records none. */
public class DebugMemoryMetricServiceImpl {
}
