/*
 * Holds an event's occurrence count and first and last times, plus a helper that prints how long
 * ago a time was along with the raw time.
 */
package com.google.android.clockwork.common.logging;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;

import java.util.concurrent.TimeUnit;

final class EventDumper$SingleEventLog {
  public long firstOccurrence;
  public long lastOccurrence;
  public int occurrences;
  public final Object event;

  public EventDumper$SingleEventLog(Object event) {
    this.event = event;
  }

  /**
   * Formats time minus reference; for example, time 5000 and reference 2000 formats a 3000 ms
   * interval, then prints 2000.
   */
  static void printDeltaAndTimestamp(IndentingPrintWriter writer, long time, long reference) {
    writer.print(AndroidNotificationApi.formatIntervalForDebugging(time - reference,
                                                                   TimeUnit.MILLISECONDS));
    writer.print("s ago (");
    writer.print(Long.valueOf(reference));
    writer.print(")");
  }
}
