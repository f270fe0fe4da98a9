// Stand-in for the performance-monitoring library's CPU profiling scheduler (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.cpuprofiling;

import android.content.Context;

/** Schedules CPU profiling runs; with profiling off it schedules none. */
public class CpuProfilingServiceScheduler {
  private final Context context;

  public CpuProfilingServiceScheduler(Context context) {
    this.context = context;
  }
}
