// Stand-in for the performance-monitoring library's trace trigger (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.core.perfetto;

import com.google.common.base.Ticker;

/** Asks the system tracer to keep a trace; with metrics off it asks for none. */
public class PerfettoTrigger {
  private final Ticker ticker;

  public PerfettoTrigger(Ticker ticker) {
    this.ticker = ticker;
  }
}
