// Stand-in for the performance-monitoring library's trace-span configuration (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.trace;

/** Whether trace spans are recorded; the default is off. */
public class TikTokTraceConfigurations {

  public TikTokTraceConfigurations() {
  }

  public boolean isEnabled() {
    return false;
  }
}
