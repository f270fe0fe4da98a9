// Stand-in for the performance-monitoring library's memory usage capture (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.memory;

import android.content.Context;
import javax.inject.Provider;

/** Reads the process's memory use; with metrics off it reads none. */
public class MemoryUsageCapture {
  private final Provider<?> configurations;
  private final Context context;

  public MemoryUsageCapture(Provider<?> configurations, Context context) {
    this.configurations = configurations;
    this.context = context;
  }
}
