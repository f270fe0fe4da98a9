/*
 * Implements LoggingEndpoint by discarding every counter, histogram, timer and event call. Each
 * method only writes a debug line naming the method that dropped its data. The flush methods
 * logAllAsync and logAllSync send nothing either, so code can call the full endpoint API against
 * this class without checks and nothing is recorded.
 */
package com.google.android.clockwork.common.logging;

import android.util.Log;

import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;

public final class DummyLoggingEndpoint implements LoggingEndpoint {
  /**
   * Prints only when the DummyLoggingEndpoint tag is loggable at DEBUG, so with Android's
   * default INFO level the drops stay silent.
   */
  private static final void logDebug(String message) {
    if (Log.isLoggable("DummyLoggingEndpoint", Log.DEBUG))
      Log.d("DummyLoggingEndpoint", message);
  }

  /**
   * Both incrementCounter overloads write the same text, so the log line does not tell which
   * overload was called.
   */
  public final void incrementCounter(ClearcutCounter clearcutCounter) {
    logDebug("Logs dropped in incrementCounter()");
  }

  public final void incrementCounter(ClearcutCounter clearcutCounter,
      Cw$CwCounterDimensions dimensions) {
    logDebug("Logs dropped in incrementCounter()");
  }

  /**
   * The bucket and stat values are ignored like every other argument.
   */
  public final void incrementHistogram(HistogramCounter histogramCounter, int bucket, int stat) {
    logDebug("Logs dropped in incrementHistogram()");
  }

  /**
   * There is nothing queued to flush, so the async and sync variants behave the same.
   */
  public final void logAllAsync() {
    logDebug("Logs dropped in logAllAsync()");
  }

  public final void logAllSync() {
    logDebug("Logs dropped in logAllSync()");
  }

  public final void logEvent(Cw$CwEvent event, CwClientEvents$ClientEvent$Type type) {
    logDebug("Logs dropped in logEvent()");
  }

  public final void recordTimer(TimerCounter timerCounter, long millis) {
    logDebug("Logs dropped in recordTimer()");
  }
}
