// Stand-in for the performance-monitoring library's system trace configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.jank;

/** Configurations of system traces kept on jank. */
public final class PerfettoTraceConfigurations {
  private PerfettoTraceConfigurations() {
  }

  /** Whether a system trace is kept when jank is found; the default is off. */
  public static final class JankPerfettoConfigurations {
    public boolean isEnabled() {
      return false;
    }
  }
}
