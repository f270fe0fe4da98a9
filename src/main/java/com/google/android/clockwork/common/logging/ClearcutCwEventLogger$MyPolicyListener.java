/*
 * Waits for the logging policy to become ready. Then, under the logger's lock, it drains what the
 * buffering endpoint held into the real endpoint: queued events, plain counters, histogram buckets
 * and timers, each forwarded only if it passes a fresh policy check. It then builds buffer
 * statistics, points the logger at the real endpoint, drops the buffer and unregisters itself. The
 * statistics are logged as an ordinary event after the lock is released, so they get the logger's
 * usual stamping and policy check and go straight to the real endpoint.
 */
package com.google.android.clockwork.common.logging;

import android.util.Pair;

import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy$PolicyListener;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwLogBufferLog;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Set;

final class ClearcutCwEventLogger$MyPolicyListener
        implements LoggingPolicy$PolicyListener
{
    private final ClearcutCwEventLogger eventLogger;

    ClearcutCwEventLogger$MyPolicyListener(ClearcutCwEventLogger eventLogger)
    {
        this.eventLogger = eventLogger;
    }

    @Override // com.google.android.clockwork.common.logging.policy.LoggingPolicy.PolicyListener
    public final void policyReady()
    {
        // A callback that arrives while the policy is still not ready returns early and leaves the
        // listener registered, so a later callback can still do the replay.
        if (!eventLogger.loggingPolicy.isReady())
        {
            return;
        }

        Cw$CwLogBufferLog cwEventBufferStats;
        // Holding the logger's lock for the whole replay and swap means no logger call can add to
        // the buffer after it has been drained.
        synchronized (eventLogger.lock)
        {
            BufferingLoggingEndpoint bufferingEndpoint = eventLogger.bufferingEndpoint;
            // The buffer is null when the logger was built with a ready policy or the replay
            // already ran; then only the listener is removed.
            if (bufferingEndpoint != null)
            {
                LoggingEndpoint realEndpoint = eventLogger.realEndpoint;
                LoggingPolicy loggingPolicy = eventLogger.loggingPolicy;
                Preconditions.checkArgument(realEndpoint != bufferingEndpoint,
                        "BufferingLoggingEndpoint passed to itself as target endpoint.");
                Preconditions.checkArgument(loggingPolicy.isReady(),
                        "loggingPolicy not ready to replay");
                // One start time serves two statistics: created at 1000 ms, flush started at 4000
                // and finished at 4050 gives a time until flush of 3000 and a flush duration of
                // 50.
                long flushStartMs = bufferingEndpoint.clock
                        .getElapsedRealtimeMs();

                // Replay buffered events that the now-ready policy allows.
                while (true)
                {
                    // Polling removes each record, so the queue ends empty; events the policy
                    // rejects are dropped for good, not kept for a later retry.
                    BufferingLoggingEndpoint$LogEventRecord record =
                            (BufferingLoggingEndpoint$LogEventRecord) bufferingEndpoint.logEventQueue.poll();
                    if (record == null)
                    {
                        break;
                    }
                    if (loggingPolicy.canLogEvent(record.event) == 1)
                    {
                        realEndpoint.logEvent(record.event, record.type);
                    }
                }

                BufferingLoggingEndpoint$CounterBuffer counterBuffer = bufferingEndpoint.counterBuffer;
                Preconditions.checkNotNull(realEndpoint);
                Preconditions.checkNotNull(loggingPolicy);
                for (ClearcutCounter counter : (Iterable<ClearcutCounter>) counterBuffer.incrementedCounters)
                {
                    if (loggingPolicy.canLog(counter) == 1)
                    {
                        realEndpoint.incrementCounter(counter);
                    }
                }
                // Cleared after replay so the buffer holds nothing once the logger stops using it.
                counterBuffer.incrementedCounters.clear();

                Preconditions.checkNotNull(realEndpoint);
                Preconditions.checkNotNull(loggingPolicy);
                // Histogram increments are a multiset of (histogram, bucket) pairs, so each
                // distinct pair is replayed once with its multiset count rather than once per add.
                for (Pair pair : (Set<Pair>) counterBuffer.incrementedHistograms.elementSet())
                {
                    HistogramCounter histogram = (HistogramCounter) pair.first;
                    Integer bucket = (Integer) pair.second;
                    if (loggingPolicy.canLog(histogram) == 1)
                    {
                        realEndpoint.incrementHistogram(histogram, bucket,
                                counterBuffer.incrementedHistograms.count(pair));
                    }
                }
                counterBuffer.incrementedHistograms.clear();

                Preconditions.checkNotNull(realEndpoint);
                Preconditions.checkNotNull(loggingPolicy);
                // Timers are replayed pair by pair in stored order, each with its recorded
                // duration.
                for (Pair pair : (Iterable<Pair>) counterBuffer.recordedTimers)
                {
                    TimerCounter timer = (TimerCounter) pair.first;
                    if (loggingPolicy.canLog(timer) == 1)
                    {
                        realEndpoint.recordTimer(timer, (Long) pair.second);
                    }
                }
                counterBuffer.recordedTimers.clear();

                // A flush requested while buffering is forwarded once, as an async send, after the
                // counters above are in the real endpoint.
                if (bufferingEndpoint.logAllCalled)
                {
                    bufferingEndpoint.logAllCalled = false;
                    realEndpoint.logAllAsync();
                }

                // Build the statistics of the buffering phase.
                GeneratedMessageLite.Builder statsBuilder = (GeneratedMessageLite.Builder) Cw$CwLogBufferLog.DEFAULT_INSTANCE
                        .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                5, null);
                int capacity = bufferingEndpoint.getCapacity();
                statsBuilder.copyOnWrite();
                Cw$CwLogBufferLog stats = (Cw$CwLogBufferLog) statsBuilder.instance;
                // Each bit OR marks the matching field as present in the message.
                stats.bitField0_ |= 4;
                stats.bufferCapacity_ = capacity;

                int logsBuffered = bufferingEndpoint.logsBuffered;
                statsBuilder.copyOnWrite();
                Cw$CwLogBufferLog stats2 = (Cw$CwLogBufferLog) statsBuilder.instance;
                stats2.bitField0_ |= 1;
                stats2.logEventsBuffered_ = logsBuffered;

                int logsDropped = bufferingEndpoint.logsDropped;
                statsBuilder.copyOnWrite();
                Cw$CwLogBufferLog stats3 = (Cw$CwLogBufferLog) statsBuilder.instance;
                stats3.bitField0_ |= 2;
                stats3.logEventsDropped_ = logsDropped;

                long flushDurationMs = bufferingEndpoint.clock
                        .getElapsedRealtimeMs() - flushStartMs;
                statsBuilder.copyOnWrite();
                Cw$CwLogBufferLog stats4 = (Cw$CwLogBufferLog) statsBuilder.instance;
                stats4.bitField0_ |= 16;
                stats4.flushDurationMs_ = flushDurationMs;

                long timeUntilFlushMs = flushStartMs - bufferingEndpoint.creationTimeMs;
                statsBuilder.copyOnWrite();
                Cw$CwLogBufferLog stats5 = (Cw$CwLogBufferLog) statsBuilder.instance;
                stats5.bitField0_ |= 8;
                stats5.timeUntilFlushMs_ = timeUntilFlushMs;

                cwEventBufferStats = (Cw$CwLogBufferLog) statsBuilder.build();
                // From here every endpoint call made under the lock goes to the real endpoint.
                eventLogger.bufferingEndpoint = null;
                eventLogger.endpoint = eventLogger.realEndpoint;
            }
            else
            {
                cwEventBufferStats = null;
            }
            eventLogger.loggingPolicy.removeListener(this);
        }

        // Logged outside the lock through the normal logEvent path, which takes the lock again
        // itself.
        if (cwEventBufferStats != null)
        {
            ClearcutCwEventLogger clearcutCwEventLogger = eventLogger;
            GeneratedMessageLite.Builder createBuilder = (GeneratedMessageLite.Builder) Cw$CwEvent.DEFAULT_INSTANCE
                    .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
            createBuilder.copyOnWrite();
            Cw$CwEvent cwEvent = (Cw$CwEvent) createBuilder.instance;
            if (cwEventBufferStats == null)
            {
                throw new NullPointerException();
            }
            cwEvent.logBufferLog_ = cwEventBufferStats;
            cwEvent.bitField0_ |= 32;
            clearcutCwEventLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(
                    createBuilder);
        }
    }
}
