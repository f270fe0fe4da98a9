// Stand-in for the performance-monitoring library's system health capture (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.battery;

import android.content.Context;

/** Reads the process's health stats; with metrics off it reads none. */
public class SystemHealthCapture {
  private final Context context;

  public SystemHealthCapture(Context context) {
    this.context = context;
  }
}
