/*
 * Runs once the logging policy is ready. Holding the logger's lock, it drains the
 * BufferingLoggingEndpoint into the real endpoint: buffered events first, then counters,
 * histograms and timings, with each item checked against the policy again. It then forwards a
 * pending flush, builds a TimingInfo summary of the buffering period, and switches the logger to
 * write straight to the real endpoint. The FlushAction is removed from the policy's listeners
 * whether or not a buffer existed, and after the lock is released the summary goes out as a
 * CwSettings event through removeEntry.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.util.Pair;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import com.google.common.base.Preconditions;

public final class PolicyReadyTask extends NamedRunnable {
    final FlushAction owner;

    @Override
    public final void run() {
        TimingInfo timingInfo;
        // The whole replay and the target swap happen under this lock, so a concurrent write
        // either lands in the buffer before it is drained or reaches the real endpoint afterward.
        synchronized (((CwEventLogger) owner.target).lock) {
            Object target = owner.target;
            final BufferingLoggingEndpoint bufferingLoggingEndpoint = ((CwEventLogger) target).bufferingEndpoint;
            if (bufferingLoggingEndpoint != null) {
                final BufferingEndpointControl bufferingEndpointControl = ((CwEventLogger) target).endpoint;
                final LoggingPolicy loggingPolicy = ((CwEventLogger) target).loggingPolicy;
                Preconditions.checkNotNull(bufferingEndpointControl);
                // If the target is the buffer itself or the policy is not active, these checks
                // throw IllegalArgumentException before anything is drained.
                Preconditions.checkArgument(bufferingEndpointControl != bufferingLoggingEndpoint, "BufferingLoggingEndpoint passed to itself as target endpoint.");
                Preconditions.checkArgument(loggingPolicy.isActive(), "loggingPolicy not ready to replay");
                // Start of the replay; it also marks the end of the buffering period measured
                // below.
                final long currentTimeMillis = bufferingLoggingEndpoint.clock.getUpdatedAt();
                // Replay the buffered events into the real endpoint
                while (true) {
                    final BufferedLogEvent complicationDataBuilder2 = (BufferedLogEvent) bufferingLoggingEndpoint.buffer.poll();
                    if (complicationDataBuilder2 == null) {
                        break;
                    }
                    // Only events whose policy result is 1 are replayed; the poll empties the
                    // buffer either way, so every other event is discarded.
                    if (loggingPolicy.evaluateComponent((CwSettingsOrBuilder) complicationDataBuilder2.payload) == 1) {
                        Object payload = complicationDataBuilder2.payload;
                        // The stored slot becomes enqueue's second argument, which
                        // CwClearcutEndpoint treats as its delay code.
                        int slot = complicationDataBuilder2.slot;
                        bufferingEndpointControl.enqueue((CwSettings) payload, slot);
                    }
                }
                // Replay the buffered counters, histograms and timers
                final PairedEventStore counterWriter = bufferingLoggingEndpoint.dualBuffer;
                final StubLoggingEndpoint replayTarget = new StubLoggingEndpoint(loggingPolicy, bufferingEndpointControl);
                Preconditions.checkArgument((ApiEventListener) replayTarget != counterWriter, "MemoryCounterWriter passed to itself as target endpoint.");
                // The buffer's write lock is held across all three drains, so no entry can be
                // added between reading the counts and clearing them.
                Lock lock = counterWriter.lock.writeLock();
                lock.lock();
                try {
                    // Each distinct (counter, dimensions) pair is replayed once with its
                    // accumulated count; for example, three identical increments become one
                    // onItemEvent with count 3.
                    for (Pair pair : (Set<Pair>) counterWriter.primary.elementSet()) {
                        ConsentTarget counter = (ConsentTarget) pair.first;
                        Envelope4 customDims = (Envelope4) pair.second;
                        int count = counterWriter.primary.count(pair);
                        if (replayTarget.context.evaluateTimer(counter) == 1) {
                            replayTarget.endpoint.onItemEvent(counter, customDims, count);
                        }
                    }
                    // Entries the policy rejected are cleared as well, so they are dropped for
                    // good.
                    counterWriter.primary.clear();
                    // A histogram key holds the target, the bucket and the dimensions; as with
                    // counters, identical keys replay as one call that carries their count.
                    for (ScopedSlotKey histogramKey : (Set<ScopedSlotKey>) counterWriter.secondary.elementSet()) {
                        ConsentTargetHandle histogram = histogramKey.target;
                        Integer bucket = histogramKey.slot;
                        Envelope4 customDims = histogramKey.reference;
                        int count = counterWriter.secondary.count(histogramKey);
                        int bucketValue = bucket;
                        if (replayTarget.context.evaluateTimer(histogram) == 1) {
                            replayTarget.endpoint.onMessageEvent(histogram, bucketValue, count, customDims);
                        }
                    }
                    counterWriter.secondary.clear();
                    // Timings are replayed with one onTimingEvent call for each stored (timer,
                    // duration) pair.
                    Iterator iterator = counterWriter.tertiary.iterator();
                    while (iterator.hasNext()) {
                        Pair pair = (Pair) iterator.next();
                        WearTimer timer = (WearTimer) pair.first;
                        long duration = (Long) pair.second;
                        if (replayTarget.context.evaluateTimer(timer) == 1) {
                            replayTarget.endpoint.onTimingEvent(timer, duration);
                        }
                    }
                    counterWriter.tertiary.clear();
                } finally {
                    lock.unlock();
                }
                // A flush requested while buffering is forwarded once, after the data it covers
                // has been replayed.
                if (bufferingLoggingEndpoint.pendingFlush) {
                    bufferingLoggingEndpoint.pendingFlush = false;
                    bufferingEndpointControl.onSessionStart();
                }
                final TimingInfo instance = TimingInfo.DEFAULT_INSTANCE;
                final GeneratedMessageLite.Builder timingInfoBuilder = new TimingInfoBuilder();
                // Before each field write, the builder copies its message when the top bit of
                // memoizedState is clear, so the writes go to a mutable copy.
                final int n = bufferingLoggingEndpoint.getCapacity();
                if ((timingInfoBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    timingInfoBuilder.copyOnWrite();
                }
                final TimingInfo timingInfo1 = (TimingInfo) timingInfoBuilder.instance;
                timingInfo1.bitField0 |= 0x4;
                // The summary stores capacity, eventCount and droppedCount in the fields named
                // errors, endMillis and count.
                timingInfo1.errors = n;
                final int eventCount = bufferingLoggingEndpoint.eventCount;
                if ((timingInfoBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    timingInfoBuilder.copyOnWrite();
                }
                final TimingInfo timingInfo2 = (TimingInfo) timingInfoBuilder.instance;
                timingInfo2.bitField0 |= 0x1;
                timingInfo2.endMillis = eventCount;
                final int droppedCount = bufferingLoggingEndpoint.droppedCount;
                if ((timingInfoBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    timingInfoBuilder.copyOnWrite();
                }
                final TimingInfo timingInfo3 = (TimingInfo) timingInfoBuilder.instance;
                timingInfo3.bitField0 |= 0x2;
                timingInfo3.count = droppedCount;
                // Replay duration is the clock reading after the drain minus the one taken at the
                // start; for example, 1500 - 1200 = 300.
                final long replayDuration = bufferingLoggingEndpoint.clock.getUpdatedAt() - currentTimeMillis;
                if ((timingInfoBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    timingInfoBuilder.copyOnWrite();
                }
                final TimingInfo timingInfo4 = (TimingInfo) timingInfoBuilder.instance;
                timingInfo4.bitField0 |= 0x10;
                timingInfo4.endNanos = replayDuration;
                // Buffering duration runs from the buffer's creation to the start of the replay;
                // for example, 1200 - 200 = 1000.
                final long bufferedDuration = currentTimeMillis - bufferingLoggingEndpoint.creationTime;
                if ((timingInfoBuilder.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                    timingInfoBuilder.copyOnWrite();
                }
                final TimingInfo timingInfo5 = (TimingInfo) timingInfoBuilder.instance;
                timingInfo5.bitField0 |= 0x8;
                timingInfo5.startNanos = bufferedDuration;
                timingInfo = (TimingInfo) timingInfoBuilder.build();
                // Once bufferingEndpoint is null, a later run of this task skips straight to
                // removing the listener.
                Object target2 = owner.target;
                ((CwEventLogger) target2).bufferingEndpoint = null;
                BufferingEndpointControl endpoint = ((CwEventLogger) target2).endpoint;
                ((CwEventLogger) target2).targetEndpoint = endpoint;
            } else {
                timingInfo = null;
            }
            // The listener is removed under the lock even when there was nothing to replay.
            FlushAction flushAction = this.owner;
            ((CwEventLogger) flushAction.target).loggingPolicy.removeListener(flushAction);
        }
        // The summary is sent after the lock is released; removeEntry passes it through the policy
        // check and the executor like any other event, and it now reaches the real endpoint.
        if (timingInfo != null) {
            final Object target = owner.target;
            final CwSettings defaultInstance = CwSettings.DEFAULT_INSTANCE;
            final CwSettingsBuilder complicationDataList = new CwSettingsBuilder();
            if ((complicationDataList.instance.memoizedState & Integer.MIN_VALUE) == 0) {
                complicationDataList.copyOnWrite();
            }
            final CwSettings cwSettings = (CwSettings) complicationDataList.instance;
            // The summary is the only field set here; SendLogEventTask later adds the component,
            // the node and the time zone offset.
            cwSettings.cloudConfig = timingInfo;
            cwSettings.bitField0 |= 0x40;
            ((CwEventLogger) target).removeEntry(complicationDataList);
        }
    }

    public PolicyReadyTask(FlushAction flushAction) {
        super("CwEventLogger_policyReady");
        owner = flushAction;
    }
}
