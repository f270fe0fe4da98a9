/*
 * Finishes the switch from buffering to direct logging once the logging policy becomes ready. On
 * policyReady it queues one task on the logger's executor. Under the logger's lock, that task
 * drains the buffered events, counters, histograms and timers into the real endpoint, keeping only
 * what the policy permits, and then points the logger's endpoint at the real one. It also builds a
 * summary of the buffer from its capacity, buffered and dropped counts, flush time and age. It
 * logs this summary as an event after leaving the lock and removes itself from the policy.
 */
package com.google.android.clockwork.common.logging.clearcut;

import android.util.Pair;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.LoggingEndpoint;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramClearcutCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy$PolicyListener;
import com.google.common.base.Preconditions;
import com.google.common.collect.Multisets;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwLogBufferLog;
import com.google.common.logging.Cw$CwLogBufferLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.Lock;

final class ClearcutCwEventLogger$MyPolicyListener implements LoggingPolicy$PolicyListener {
    private final ClearcutCwEventLogger logger;

    public ClearcutCwEventLogger$MyPolicyListener(ClearcutCwEventLogger logger) {
      this.logger = logger;
    }

    @Override
    public void policyReady() {
      // Readiness is checked again here, and if the policy is not ready nothing is queued and the
      // listener stays registered.
      if (logger.loggingPolicy.isReady()) {
        logger.executor.execute(
            new AbstractCwRunnable("CwEventLogger_policyReady") {
              @Override
              public final void run() {
                Cw$CwLogBufferLog bufferLog = null;
                // The other tasks take this lock before using the endpoint, so none of them can
                // write into the buffer while it is drained and swapped out.
                synchronized (logger.lock) {
                  BufferingLoggingEndpoint bufferingEndpoint = logger.bufferingEndpoint;
                  // This is null when the policy was ready at construction or a replay already
                  // ran, and then the task only removes the listener.
                  if (bufferingEndpoint != null) {
                    LoggingEndpoint realEndpoint = logger.realEndpoint;
                    LoggingPolicy loggingPolicy = logger.loggingPolicy;
                    Preconditions.checkNotNull(realEndpoint);
                    Preconditions.checkArgument(realEndpoint != bufferingEndpoint,
                        "BufferingLoggingEndpoint passed to itself as target endpoint.");
                    Preconditions.checkArgument(loggingPolicy.isReady(), "loggingPolicy not ready to replay");
                    // This is the start time for both the flush duration and the time-until-flush
                    // values in the summary.
                    long replayStartMs = bufferingEndpoint.clock.getElapsedRealtimeMs();

                    // Replays the buffered events that the policy allows.
                    while (true) {
                      BufferingLoggingEndpoint$LogEventRecord record =
                          (BufferingLoggingEndpoint$LogEventRecord) bufferingEndpoint.logEventQueue.poll();
                      // poll returns null once the queue is empty, which ends the loop.
                      if (record == null) {
                        break;
                      }
                      // Only an answer of 1 replays the event, and any other answer discards it,
                      // since the record has already left the queue.
                      if (loggingPolicy.canLogEvent(record.event) == 1) {
                        realEndpoint.logEvent(record.event, record.type);
                      }
                    }

                    // Replays the buffered counters, histograms and timers that the policy allows.
                    MemoryCounterWriter counterBuffer = bufferingEndpoint.counterBuffer;
                    BufferingLoggingEndpoint$1 target = new BufferingLoggingEndpoint$1(loggingPolicy, realEndpoint);
                    Preconditions.checkArgument((Object) target != counterBuffer,
                        "MemoryCounterWriter passed to itself as target endpoint.");
                    // Holds the buffer's flush write lock for the whole counter replay, and the
                    // finally block releases it even if an endpoint call throws.
                    Lock flushLock = counterBuffer.incrementFlushLock.writeLock();
                    flushLock.lock();
                    try {
                      for (Pair pair : (Set<Pair>) counterBuffer.incrementedCounters.elementSet()) {
                        ClearcutCounter counter = (ClearcutCounter) pair.first;
                        Cw$CwCounterDimensions dimensions = (Cw$CwCounterDimensions) pair.second;
                        // Each distinct counter and dimensions pair is sent once with its total,
                        // so three buffered increments of one pair become a single call with delta
                        // 3.
                        int count = counterBuffer.incrementedCounters.count(pair);
                        if (loggingPolicy.canLog(counter) == 1) {
                          realEndpoint.incrementCounter(counter, dimensions, count);
                        }
                      }
                      // Cleared after the loop, whether or not the policy allowed each entry.
                      counterBuffer.incrementedCounters.clear();
                      for (MemoryCounterWriter$IncrementedHistogram incremented :
                          (Set<MemoryCounterWriter$IncrementedHistogram>) counterBuffer.incrementedHistograms.elementSet()) {
                        HistogramClearcutCounter histogram = incremented.histogram;
                        // Histograms are keyed by histogram and bucket, so each bucket is sent
                        // once with its summed count.
                        int count = counterBuffer.incrementedHistograms.count(incremented);
                        int bucket = incremented.bucket;
                        if (loggingPolicy.canLog(histogram) == 1) {
                          realEndpoint.incrementHistogram(histogram, bucket, count);
                        }
                      }
                      counterBuffer.incrementedHistograms.clear();
                      // Timers are iterated occurrence by occurrence, so a pair recorded twice is
                      // replayed as two calls and is not summed.
                      Iterator iterator = Multisets.iteratorImpl(counterBuffer.recordedTimers);
                      while (iterator.hasNext()) {
                        Pair pair = (Pair) iterator.next();
                        TimerCounter timerCounter = (TimerCounter) pair.first;
                        long durationMs = (Long) pair.second;
                        if (loggingPolicy.canLog(timerCounter) == 1) {
                          realEndpoint.recordTimer(timerCounter, durationMs);
                        }
                      }
                      counterBuffer.recordedTimers.clear();
                    } finally {
                      flushLock.unlock();
                    }
                    // A logAllAsync requested while buffering is forwarded once to the real
                    // endpoint, after all counters are in place.
                    if (bufferingEndpoint.logAllCalled) {
                      bufferingEndpoint.logAllCalled = false;
                      realEndpoint.logAllAsync();
                    }

                    GeneratedMessageLite.Builder logBuilder = new Cw$CwLogBufferLog$Builder();
                    int capacity = bufferingEndpoint.getCapacity();
                    // Copy-on-write guard: if the builder had already been built, its instance is
                    // copied before any field is set.
                    if (logBuilder.isBuilt) {
                      logBuilder.copyOnWriteInternal();
                      logBuilder.isBuilt = false;
                    }
                    Cw$CwLogBufferLog bufferLogInstance = (Cw$CwLogBufferLog) logBuilder.instance;
                    // Each bit in bitField0_ marks a field as set: 4 goes with capacity, 1 with
                    // buffered count and 2 with dropped count.
                    bufferLogInstance.bitField0_ |= 4;
                    bufferLogInstance.bufferCapacity_ = capacity;
                    bufferLogInstance.bitField0_ |= 1;
                    bufferLogInstance.logEventsBuffered_ = bufferingEndpoint.logsBuffered;
                    bufferLogInstance.bitField0_ |= 2;
                    bufferLogInstance.logEventsDropped_ = bufferingEndpoint.logsDropped;
                    // Example: a replay that starts at 5000 ms and ends at 5030 ms gives 30 here,
                    // and a buffer created at 2000 ms gives a time until flush of 3000.
                    long flushDurationMs = bufferingEndpoint.clock.getElapsedRealtimeMs() - replayStartMs;
                    if (logBuilder.isBuilt) {
                      logBuilder.copyOnWriteInternal();
                      logBuilder.isBuilt = false;
                    }
                    Cw$CwLogBufferLog bufferLogInstance2 = (Cw$CwLogBufferLog) logBuilder.instance;
                    bufferLogInstance2.bitField0_ |= 0x10;
                    bufferLogInstance2.flushDurationMs_ = flushDurationMs;
                    bufferLogInstance2.bitField0_ |= 8;
                    bufferLogInstance2.timeUntilFlushMs_ = replayStartMs - bufferingEndpoint.creationTimeMs;
                    bufferLog = (Cw$CwLogBufferLog) logBuilder.build();
                    // Both fields are switched inside the lock, so every later task writes
                    // straight to the real endpoint.
                    logger.bufferingEndpoint = null;
                    logger.endpoint = logger.realEndpoint;
                  }
                  // This removal runs in the task whether or not a buffer was replayed.
                  logger.loggingPolicy.removeListener(ClearcutCwEventLogger$MyPolicyListener.this);
                }

                // The summary is logged outside the lock because logEvent only queues another
                // executor task, and that task takes the lock itself before reaching the now-real
                // endpoint.
                if (bufferLog != null) {
                  Cw$CwEvent$Builder eventBuilder = new Cw$CwEvent$Builder();
                  if (eventBuilder.isBuilt) {
                    eventBuilder.copyOnWriteInternal();
                    eventBuilder.isBuilt = false;
                  }
                  Cw$CwEvent event = (Cw$CwEvent) eventBuilder.instance;
                  event.logBufferLog_ = bufferLog;
                  // 0x40 marks the buffer-summary field as present.
                  event.bitField0_ |= 0x40;
                  logger.logEvent(eventBuilder);
                }
              }
            });
      }
    }
}
