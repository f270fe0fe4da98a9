// Stand-in for the performance-monitoring library's system trace configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.jank;

/** Configurations of system traces kept on jank. */
public final class PerfettoTraceConfigurations {
  private PerfettoTraceConfigurations() {
  }

  /** The settings for keeping a system trace when jank is found. */
  public static final class JankPerfettoConfigurations {
  }
}
