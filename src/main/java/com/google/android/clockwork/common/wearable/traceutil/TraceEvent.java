package com.google.android.clockwork.common.wearable.traceutil;

import android.os.Trace;

import java.io.Closeable;

/** Utility class for writing Traces. Used to evaluate the performance of the Wearable. */
public final class TraceEvent implements Closeable {

  /**
   * The section opens when constructed and close() ends it; begin and end must run on the same
   * thread.
   */
  private TraceEvent(String name) {
    Trace.beginSection(name);
  }

  /** Start a new scope; closing the returned event ends it. */
  public static TraceEvent scoped(String name) {
    return new TraceEvent(name);
  }

  /** Start a new scope. */
  public static void beginScope(String name) {
    new TraceEvent(name);
  }

  /** End a scope. */
  @Override
  public final void close() {
    Trace.endSection();
  }
}
