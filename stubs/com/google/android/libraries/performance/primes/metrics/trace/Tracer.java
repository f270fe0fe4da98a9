// Stand-in for the internal performance library's Tracer (not served by any registry).
package com.google.android.libraries.performance.primes.metrics.trace;

import android.os.SystemClock;

import com.google.android.libraries.performance.primes.Primes;

/** Measures named spans of work; an ended span's duration is recorded through Primes. */
public final class Tracer {
  private Tracer() {}

  public static SpanEvent beginSpan(String name) {
    return new SpanEvent(name);
  }

  /** Ends the span and records its duration; a null or already ended span is ignored. */
  public static void endSpan(SpanEvent span) {
    if (span == null || span.endTime >= 0) {
      return;
    }
    span.endTime = SystemClock.elapsedRealtime();
    Primes.get().primesApi.recordDuration(span.name, span.getDurationMillis());
  }
}
