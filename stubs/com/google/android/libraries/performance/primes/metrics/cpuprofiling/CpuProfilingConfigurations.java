// Stand-in for the performance-monitoring library's CPU profiling configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.cpuprofiling;

/** The CPU profiling settings; the default profiles nothing. */
public class CpuProfilingConfigurations {
}
