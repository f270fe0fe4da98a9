/*
 * Sends Wear logging data to Clearcut through two channels. Counters, histograms and timers are
 * accumulated in a shared Counters object wrapped by a ClearcutCounterWriter. Events are
 * serialized to protobuf bytes and handed to the ClearcutLogger one at a time. Every counter
 * update takes the writer's read-write lock, using the write side only when custom dimensions must
 * be attached. Accumulated counters are sent only when logAllAsync or logAllSync is called, and
 * both that flush and logEvent are skipped when the matching GKeys flag is on and Play Services is
 * unavailable.
 */
package com.google.android.clockwork.common.logging.clearcut;

import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LoggingEndpoint;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.Counters;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.Protobuf;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;

final public class ClearcutLoggingEndpoint implements LoggingEndpoint, Dumpable {
    final private ClearcutLogger clearcutLogger;
    final private ClearcutCounterWriter clearcutCountersBatchedLogSignals;
    final private PlayServicesChecker playServicesChecker;
    /**
     * Counts events that got past the Play Services gate in logEvent, including ones whose
     * logAsync later failed; only dumpState reads it.
     */
    private final AtomicInteger logCount = new AtomicInteger();

    public ClearcutLoggingEndpoint(ClearcutLogger clearcutLogger, Counters counters, PlayServicesChecker playServicesChecker) {
        this.clearcutLogger = clearcutLogger;
        this.clearcutCountersBatchedLogSignals = new ClearcutCounterWriter(counters);
        this.playServicesChecker = playServicesChecker;
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean dumpAll) {

        int logEventCount = this.logCount.get();
        ipw.println("Event Count: " + logEventCount);

        // The message is printed when the flag is false, which is the case where logEvent skips
        // the Play Services check; the counter flag works the same way for logAllAsync and
        // logAllSync.
        if (!((Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_EVENT_ENABLED.retrieve())) {
            ipw.println("Log events disabled");
        }
        if (!((Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_COUNTER_ENABLED.retrieve())) {
            ipw.println("Log counters disabled");
        }
    }

    @Override
    public void incrementCounter(ClearcutCounter clearcutCounter) {
        // Passing null dimensions makes the private overload take the shared read lock and skip
        // serialization.
        incrementCounter(clearcutCounter, null);
    }

    @Override
    public void incrementCounter(ClearcutCounter clearcutCounter, Cw$CwCounterDimensions counterDimensions) {
        // Every public counter increment adds exactly one.
        incrementCounter(clearcutCounter, counterDimensions, 1);
    }

    private void incrementCounter(ClearcutCounter clearcutCounter, Cw$CwCounterDimensions counterDimensions, int i) {
        ClearcutCounterWriter counterWriter = this.clearcutCountersBatchedLogSignals;
        // Setting custom dimensions needs exclusive access; plain increments can share the lock
        Lock lock = counterDimensions == null
                ? counterWriter.incrementOrDimensionsLock.readLock()
                : counterWriter.incrementOrDimensionsLock.writeLock();
        lock.lock();
        try {
            // Dimensions are attached by serializing them and setting them as the sticky dimension
            // instance on the shared Counters, which the USE_STICKY_DIMS increment below picks up;
            // the write lock keeps other increments from seeing them in the meantime.
            if (counterDimensions != null) {
                byte[] dimensionBytes;
                try {
                    // A memoized size of -1 means it has not been computed yet; the computed size
                    // is stored back on the message so later calls reuse it.
                    int serializedSize = counterDimensions.memoizedSerializedSize;
                    if (serializedSize == -1) {
                        serializedSize = Protobuf.INSTANCE.schemaFor(counterDimensions).getSerializedSize(counterDimensions);
                        counterDimensions.memoizedSerializedSize = serializedSize;
                    }
                    dimensionBytes = new byte[serializedSize];
                    CodedOutputStream stream = CodedOutputStream.newInstance(dimensionBytes);
                    Protobuf.INSTANCE.schemaFor(counterDimensions)
                            .writeTo(counterDimensions, CodedOutputStreamWriter.forCodedOutput(stream));
                    // Confirms the schema wrote exactly serializedSize bytes, so the array holds
                    // the whole message with no unused tail.
                    stream.checkNoSpaceLeft();
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + counterDimensions.getClass().getName()
                            + " to a byte array threw an IOException (should never happen).", e);
                }
                counterWriter.counters.setDimensionsInstance(dimensionBytes);
            }

            Counters counters = counterWriter.counters;
            String qualifiedName = clearcutCounter.getQualifiedName();
            // Lookup and creation happen in one synchronized call, so two threads cannot register
            // separate counters under the same name.
            Counters.Counter counter = counters.getCounter(qualifiedName);
            // Adds i to the counter registered under the qualified name, tagged with whatever
            // dimensions are currently sticky.
            counter.incrementBase(0L, i, Counters.USE_STICKY_DIMS);
        } catch (SecurityException e) {
            Log.w("ClearcutLogging", "Incrementing counter failed: " + clearcutCounter);
        } finally {
            // Clearing before unlock matters: once the write lock is released, another thread
            // could run an increment that would otherwise inherit these dimensions.
            counterWriter.counters.setDimensionsInstance(null);
            lock.unlock();
        }
    }

    @Override
    public void incrementHistogram(HistogramCounter histogramClearcutCounter, int i, int i2) {
        ClearcutCounterWriter counterWriter = this.clearcutCountersBatchedLogSignals;
        Lock lock = counterWriter.incrementOrDimensionsLock.readLock();
        lock.lock();
        try {
            // The histogram uses Counters.IDENTITY as its alias; the value i passes through that
            // alias to choose the bucket, and i2 is added to that bucket as the count.
            Counters.LongHistogram longHistogram = counterWriter.counters.getLongHistogram(
                    histogramClearcutCounter.name, Counters.IDENTITY);
            longHistogram.incrementBase(longHistogram.alias.alias(i), i2, Counters.USE_STICKY_DIMS);
        } catch (SecurityException e) {
            Log.w("ClearcutLogging", "Incrementing counter failed: " + histogramClearcutCounter);
        } finally {
            counterWriter.counters.setDimensionsInstance(null);
            lock.unlock();
        }
    }

    @Override
    public void logAllAsync() {
        // The flush is skipped only when the counter flag is on and Play Services is unavailable;
        // with the flag off it always proceeds.
        if (((Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_COUNTER_ENABLED.retrieve()) && !playServicesChecker.isGooglePlayServicesAvailable()) {
            return;
        }

        this.clearcutCountersBatchedLogSignals.logAllAsync();
    }

    @Override
    public void logAllSync() {
        if (((Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_COUNTER_ENABLED.retrieve()) && !playServicesChecker.isGooglePlayServicesAvailable()) {
            return;
        }

        try {
            this.clearcutCountersBatchedLogSignals.logAllAsync();
            // Waits at most one second for the queued data; a timeout or failure, like the
            // SecurityException below, is only logged and never reported to the caller.
            if (!this.clearcutLogger.flush(1, TimeUnit.SECONDS)) {
                Log.w("ClearcutLoggingEndpoint", "Failed to flush to Clearcut");
            } else if (Log.isLoggable("ClearcutLoggingEndpoint", Log.DEBUG)) {
                Log.d("ClearcutLoggingEndpoint", "Successfully flushed counters to Clearcut");
            }
        } catch (SecurityException e) {
            Log.w("ClearcutLoggingEndpoint", "Logging all counters synchronously failed");
        }
    }

    @Override
    public void logEvent(Cw$CwEvent clearcutEvent, CwClientEvents$ClientEvent$Type eventType) {
        if (((Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_EVENT_ENABLED.retrieve()) && !playServicesChecker.isGooglePlayServicesAvailable()) {
            return;
        }

        // Counted before serialization and before logAsync, so the total includes events whose
        // logging then fails.
        logCount.getAndIncrement();

        final ClearcutLogger clearcutLogger = this.clearcutLogger;
        byte[] byteArray;
        try {
            int serializedSize = clearcutEvent.memoizedSerializedSize;
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(clearcutEvent).getSerializedSize(clearcutEvent);
                clearcutEvent.memoizedSerializedSize = serializedSize;
            }
            byteArray = new byte[serializedSize];
            CodedOutputStream stream = CodedOutputStream.newInstance(byteArray);
            Protobuf.INSTANCE.schemaFor(clearcutEvent)
                    .writeTo(clearcutEvent, CodedOutputStreamWriter.forCodedOutput(stream));
            stream.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new RuntimeException("Serializing " + clearcutEvent.getClass().getName()
                    + " to a byte array threw an IOException (should never happen).", e);
        }
        final ClearcutLogger.LogEventBuilder newEvent = clearcutLogger.newEvent(byteArray);

        // With a null type, the event goes out with no event code set.
        if (eventType != null) {
            newEvent.setEventCode(eventType.getNumber());
        }

        try {
            newEvent.logAsync();
        } catch (SecurityException unused) {
            Log.w("ClearcutLoggingEndpoint", "Logging an event failed.");
        }
    }

    @Override
    public void recordTimer(TimerCounter timerCounter, long j) {
        ClearcutCounterWriter counterWriter = this.clearcutCountersBatchedLogSignals;
        counterWriter.incrementOrDimensionsLock.readLock().lock();
        try {
            // Timers bucket by their own alias instead of IDENTITY, and each call adds one
            // observation of j; only the read lock is taken because no dimensions are set.
            Counters.LongHistogram longHistogram = counterWriter.counters.getLongHistogram(timerCounter.name,
                    timerCounter.alias);
            longHistogram.incrementBase(longHistogram.alias.alias(j), 1L, Counters.USE_STICKY_DIMS);
        } catch (SecurityException e) {
            Log.w("ClearcutLogging", "Incrementing counter failed: " + timerCounter);
        } finally {
            counterWriter.incrementOrDimensionsLock.readLock().unlock();
        }
    }
}
