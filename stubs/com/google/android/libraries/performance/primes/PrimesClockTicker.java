// Stand-in for the performance-monitoring library's clock ticker (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import android.os.SystemClock;
import com.google.common.base.Ticker;

/** Reads time from the elapsed-realtime clock, in nanoseconds. */
public class PrimesClockTicker extends Ticker {
  @Override
  public long read() {
    return SystemClock.elapsedRealtimeNanos();
  }
}
