package com.google.android.clockwork.common.wearable.traceutil;

import android.os.Build;
import android.os.Trace;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility class for writing Traces.
 *
 * <p>Used to evaluate the performance of the Wearable.
 */
public final class TraceEventAsync {
  private static final AtomicInteger nextAsyncTraceId = new AtomicInteger(0);

  /**
   * Returned below Q, where async sections are unavailable; its id -1 never reaches Trace.
   */
  private static final TraceEventAsync NO_OP = new TraceEventAsync("no_op", -1);

  private final String name;
  private final int traceId;

  private TraceEventAsync(String name, int traceId) {
    this.name = name;
    this.traceId = traceId;
  }

  /** Starts an async trace. */
  public static TraceEventAsync startAsync(String name) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Ids start at 1 and are unique per call, so overlapping sections with one name stay
      // distinct.
      int traceId = nextAsyncTraceId.incrementAndGet();
      Trace.beginAsyncSection(name, traceId);
      return new TraceEventAsync(name, traceId);
    } else {
      return NO_OP;
    }
  }

  /** Ends an async trace. */
  public void endAsync() {
    // The same version check makes endAsync do nothing wherever startAsync returned NO_OP.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Trace.endAsyncSection(name, traceId);
    }
  }
}
