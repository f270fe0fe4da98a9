// Stand-in for the performance-monitoring library's storage metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.storage;

/** Records disk use. */
public interface StorageMetricService {
}
