// Stand-in for the internal performance library's SpanEvent (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.trace;

import android.os.SystemClock;

/** One traced span: its name and the elapsed-realtime instants it began and ended at. */
public class SpanEvent {
  public final String name;
  public final long startTime;
  public long endTime = -1;

  public SpanEvent(String name) {
    this.name = name;
    this.startTime = SystemClock.elapsedRealtime();
  }

  public long getDurationMillis() {
    return (endTime < 0 ? SystemClock.elapsedRealtime() : endTime) - startTime;
  }
}
