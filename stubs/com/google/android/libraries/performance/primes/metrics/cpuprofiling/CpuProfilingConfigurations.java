// Stand-in for the performance-monitoring library's CPU profiling configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.cpuprofiling;

/** Whether the CPU is profiled; the default is off. */
public class CpuProfilingConfigurations {

  public CpuProfilingConfigurations() {
  }

  public boolean isEnabled() {
    return false;
  }
}
