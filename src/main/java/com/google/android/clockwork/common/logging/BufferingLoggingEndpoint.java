/*
 * Buffers logging calls in memory. Events go into a bounded queue whose capacity is read from a
 * supplier on every call, and counters, histograms and timers are tallied in a CounterBuffer. A
 * capacity of zero, which includes a null or negative supplied value, disables counter recording
 * and drops queued events. dumpState reports capacity, queue size and drop counts, and uses the
 * monotone clock read at construction to show age.
 */
package com.google.android.clockwork.common.logging;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;

import java.util.ArrayDeque;
import java.util.Queue;

final class BufferingLoggingEndpoint implements Dumpable, LoggingEndpoint {
  private final Supplier capacityProvider;
  public final Queue logEventQueue = new ArrayDeque();
  public final BufferingLoggingEndpoint$CounterBuffer counterBuffer = new BufferingLoggingEndpoint$CounterBuffer();
  public int logsDropped;
  public int logsBuffered;
  public boolean logAllCalled;
  public final MonotoneClock clock;
  public final long creationTimeMs;

  BufferingLoggingEndpoint(Supplier supplier, MonotoneClock monotoneClock) {
    this.capacityProvider = (Supplier) Preconditions.checkNotNull(supplier);
    this.clock = monotoneClock;
    this.creationTimeMs = monotoneClock.getElapsedRealtimeMs();
  }

  final int getCapacity() {
    Integer num = (Integer) this.capacityProvider.get();
    // Null or negative supplied values count as zero, which the callers below treat as buffering
    // being disabled.
    if (num == null || num.intValue() < 0) {
      return 0;
    }
    return num.intValue();
  }

  @Override
  public final void logEvent(Cw$CwEvent cwEvent, CwClientEvents$ClientEvent$Type type) {
    // Each call is counted, so within this class's own updates logsBuffered equals queue size plus
    // logsDropped.
    this.logsBuffered++;
    int capacity = getCapacity();
    if (capacity == 0) {
      this.logsDropped += this.logEventQueue.size() + 1;
      this.logEventQueue.clear();
      return;
    }
    // A loop lets the queue shrink if the capacity fell since the last call. Example: with 5
    // queued and capacity now 3, three removals leave 2, the new event makes 3, and logsDropped
    // rises by 3.
    while (this.logEventQueue.size() >= capacity) {
      this.logsDropped++;
      this.logEventQueue.remove();
    }
    this.logEventQueue.add(new BufferingLoggingEndpoint$LogEventRecord(cwEvent, type));
  }

  @Override
  public final void incrementCounter(ClearcutCounter clearcutCounter) {
    if (getCapacity() > 0) {
      this.counterBuffer.incrementedCounters.add((ClearcutCounter) Preconditions.checkNotNull(clearcutCounter));
    }
  }

  @Override
  public final void incrementCounter(ClearcutCounter clearcutCounter, Cw$CwCounterDimensions cwCounterDimensions) {
    // The dimensions are checked but not stored, so the increment counts toward the plain counter.
    Preconditions.checkNotNull(cwCounterDimensions);
    incrementCounter(clearcutCounter);
  }

  @Override
  public final void incrementHistogram(HistogramCounter histogramCounter, int i, int i2) {
    if (getCapacity() > 0) {
      BufferingLoggingEndpoint$CounterBuffer.incrementCell(this.counterBuffer.incrementedHistograms, histogramCounter, i, i2);
    }
  }

  @Override
  public final void recordTimer(TimerCounter timerCounter, long j) {
    if (getCapacity() > 0) {
      // The timer value is mapped through timerCounter.alias to a key, and each record adds one to
      // that cell.
      BufferingLoggingEndpoint$CounterBuffer.incrementCell(this.counterBuffer.recordedTimers, timerCounter, timerCounter.alias.alias(j), 1);
    }
  }

  @Override
  public final void logAllAsync() {
    // Only a flag is set here and nothing is flushed. The flag stays unset while capacity is zero.
    if (getCapacity() > 0) {
      this.logAllCalled = true;
    }
  }

  @Override
  public final void logAllSync() {
    if (getCapacity() > 0) {
      this.logAllCalled = true;
    }
  }

  @Override
  public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
    indentingPrintWriter.print("BufferingLoggingEndpoint\n");
    indentingPrintWriter.increaseIndent();
    try {
      indentingPrintWriter.printf("Capacity: %s\n", getCapacity());
      indentingPrintWriter.printf("Buffer size: %s\n", this.logEventQueue.size());
      indentingPrintWriter.printf("Events queued: %s\n", this.logsBuffered);
      indentingPrintWriter.printf("Events dropped: %s\n", this.logsDropped);
      indentingPrintWriter.printf("Time since creation: %s ms\n", this.clock.getElapsedRealtimeMs() - this.creationTimeMs);
    } finally {
      // finally restores the indent even if formatting throws, so later output on the same writer
      // is not shifted.
      indentingPrintWriter.decreaseIndent();
    }
  }
}
