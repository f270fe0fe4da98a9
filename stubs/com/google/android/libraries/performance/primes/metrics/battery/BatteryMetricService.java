// Stand-in for the performance-monitoring library's battery metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.battery;

/** Records battery snapshots. */
public interface BatteryMetricService {
}
