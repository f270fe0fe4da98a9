/*
 * Forwards logging to a Clearcut logger: encoded CwSettings events go out one at a time through
 * enqueue, while item, message and timing events increment counters in a Counters store wrapped by
 * a ClearcutCounterLogger. create builds the client and the store under the "CW" log source and
 * marks the store initialized before wiring them together. An event that carries an Envelope4
 * serializes it to bytes and sets it as the store's dimensions for that one increment, then clears
 * it in a finally block, so these calls depend on the counter writer's lock ordering. Counters are
 * flushed on session start and end, and the end also flushes the logger with a one-second wait.
 */
package unnamed;

import com.google.protobuf.Protobuf;

import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.CodedOutputStream;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.Counters;

import androidx.wear.ambient.MultiTargetHolder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;

public final class CwClearcutEndpoint implements BufferingEndpointControl, StateDumpable {
    private final ClearcutLogger clearcutLogger;
    private final ClearcutCounterLogger counterWriter;
    private final MultiTargetHolder ambientController;
    /**
     * Counts enqueue calls that got past the Play services gate, whether or not the later log()
     * call succeeded; only dumpState reads it.
     */
    private final AtomicInteger eventCount;

    private CwClearcutEndpoint(ClearcutLogger clearcutLogger, Counters counterStore, MultiTargetHolder ambientController) {
        super();
        this.eventCount = new AtomicInteger();
        this.clearcutLogger = clearcutLogger;
        this.counterWriter = new ClearcutCounterLogger(counterStore);
        this.ambientController = ambientController;
    }

    /**
     * The third Counters argument is read from a flag once, here, so later flag changes do not
     * reach an endpoint that already exists.
     */
    public static CwClearcutEndpoint create(Context context) {
        WearUtils2.checkNotNull(context);
        // The client is built from the context and the log source alone: the Play services
        // client's defaults (its global instance supplier, default fields and flags) are outside
        // code that the stand-in client does not keep, so none are passed.
        ClearcutLogger client = WearUtils2.newClient(context, "CW", null, null);
        Counters counterStore = new Counters(client, "CW", (Integer) WearFlags.clearcutCounterThreshold.get());
        // initialized is set under the store's own write lock, so threads that read it under that
        // lock see the new value.
        counterStore.lock.writeLock().lock();
        try {
            counterStore.initialized = true;
        } finally {
            counterStore.lock.writeLock().unlock();
        }
        return new CwClearcutEndpoint(client, counterStore, new MultiTargetHolder(context));
    }

    @Override
    public final void onSessionStart() {
        // When the check flag is on and isPlayServicesAvailable() returns false, counters stay unflushed.
        if ((boolean) WearFlags.clearcutPlayServicesCheckCounterEnabled.get() && !this.ambientController.isPlayServicesAvailable()) {
            return;
        }
        // Only counters are flushed here; the Clearcut logger itself is flushed only in
        // onSessionEnd.
        this.counterWriter.flushCounters();
    }

    @Override
    public final void enqueue(final CwSettings cwSettings, final int n) {
        if ((boolean)WearFlags.clearcutPlayServicesCheckEventEnabled.get() && !this.ambientController.isPlayServicesAvailable()) {
            return;
        }
        // The count is taken before the event is built or logged, so events whose log() later
        // fails are still counted.
        this.eventCount.getAndIncrement();
        final ClearcutLogger.LogEventBuilder event = this.clearcutLogger.newEvent(cwSettings.toByteArray());
        // n is a delay code: 0 leaves the event's delay unset, and any other value sets n - 1
        // minutes, so n = 1 means no delay and n = 3 means two minutes.
        if (n != 0) {
            event.setDelayMinutes(n - 1);
        }
        try {
            // A SecurityException from log() is written to the Android log and swallowed, so
            // callers never see the failure.
            event.log();
        }
        catch (SecurityException ex) {
            Log.w("ClearcutLoggingEndpoint", "Logging an event failed.");
        }
    }

    @Override
    public final void onItemEvent(final ConsentTarget consentTarget, final Envelope4 envelope4, final int n) {
        final ClearcutCounterLogger counterWriter = this.counterWriter;
        Lock lock;
        // When dimensions are present they are stored on the shared counter store for the length
        // of the call, so the write lock keeps other increments from running while they are set;
        // calls without dimensions share the read lock.
        if (envelope4 == null) {
            lock = counterWriter.lock.readLock();
        }
        else {
            lock = counterWriter.lock.writeLock();
        }
        lock.lock();
        try {
            try {
                if (envelope4 != null) {
                    final Counters counterStore = counterWriter.counterStore;
                    byte[] byteArray;
                    try {
                        // The top bit marks a size that is not memoized; otherwise MAX_VALUE means not computed yet
                        final int memoized = envelope4.memoizedSerializedSize;
                        int size;
                        // Example: a memoized value of 0x80000005 has the top bit set, so the size
                        // is recomputed on every call and nothing is stored.
                        if ((memoized & 0x80000000) != 0) {
                            size = Protobuf.INSTANCE.schemaFor(envelope4).getSerializedSize(envelope4);
                            if (size < 0) {
                                throw new IllegalStateException(TimerEvent.appendInt(size,
                                        "serialized size must be non-negative, was "));
                            }
                        }
                        else {
                            // Example: 0x00000005 gives a size of 5 directly, while 0x7fffffff
                            // yields MAX_VALUE and triggers a computation that is then stored.
                            size = memoized & 0x7fffffff;
                            if (size == Integer.MAX_VALUE) {
                                size = Protobuf.INSTANCE.schemaFor(envelope4).getSerializedSize(envelope4);
                                if (size < 0) {
                                    throw new IllegalStateException(TimerEvent.appendInt(size,
                                            "serialized size must be non-negative, was "));
                                }
                                // Writes the computed size into the low 31 bits and keeps whatever
                                // top bit was already there.
                                envelope4.memoizedSerializedSize = 0x80000000 & envelope4.memoizedSerializedSize | size;
                            }
                        }
                        // The array is sized exactly, and checkNoSpaceLeft throws if the writer
                        // did not fill it, so a size that disagrees with the bytes written fails
                        // rather than sending trailing zeros.
                        byteArray = new byte[size];
                        final CodedOutputStream output = CodedOutputStream.newInstance(byteArray);
                        Protobuf.INSTANCE.schemaFor(envelope4).writeTo(envelope4, CodedOutputStreamWriter.forCodedOutput(output));
                        output.checkNoSpaceLeft();
                    }
                    catch (IOException e) {
                        // The IOException is wrapped in an unchecked exception, so the method
                        // signature stays free of checked exceptions.
                        throw new RuntimeException("Serializing " + envelope4.getClass().getName()
                                + " to a byte array threw an IOException (should never happen).", e);
                    }
                    // The dimensions are set only after serialization succeeds; if serialization
                    // throws, the finally block still resets them to null.
                    counterStore.setDimensionsInstance(byteArray);
                }
                final Counters counterStore2 = counterWriter.counterStore;
                final String label = consentTarget.getLabel();
                Counters.Counter value;
                counterStore2.lock.writeLock().lock();
                try {
                    // Looks up the counter by label under the store's write lock and creates and
                    // registers a Counter if none exists; if another kind of counter already uses
                    // that name, the cast fails and surfaces as IllegalArgumentException.
                    final Counters.LongHistogram existing = counterStore2.counters.get(label);
                    if (existing == null) {
                        counterStore2.lock.writeLock().lock();
                        try {
                            value = new Counters.Counter(counterStore2, label);
                            counterStore2.counters.put(label, value);
                        }
                        finally {
                            counterStore2.lock.writeLock().unlock();
                        }
                    }
                    else {
                        try {
                            value = (Counters.Counter) existing;
                        }
                        catch (ClassCastException e) {
                            throw new IllegalArgumentException(TimerEvent.concatTwo(label,
                                    "another type of counter exists with name: "), e);
                        }
                    }
                }
                finally {
                    counterStore2.lock.writeLock().unlock();
                }
                // Adds n using the sticky-dimensions marker, so the dimensions set above, or none,
                // apply; the first argument is 0 where histograms pass their bucket.
                value.incrementBase(0L, n, Counters.USE_STICKY_DIMS);
            }
            catch (SecurityException ex) {
                Log.w("ClearcutLogging", TimerEvent.appendObjectString(consentTarget, "Incrementing counter failed: "));
            }
        }
        finally {
            // Cleared on every exit, even when no dimensions were set, so the next call never
            // inherits them.
            counterWriter.counterStore.setDimensionsInstance(null);
            lock.unlock();
        }
    }

    /**
     * Uses the same dimension and locking steps as onItemEvent, but adds count to a histogram at
     * the bucket its alias maps value to.
     */
    @Override
    public final void onMessageEvent(final ConsentTargetHandle consentTargetHandle, final int value, final int count, final Envelope4 envelope4) {
        final ClearcutCounterLogger counterWriter = this.counterWriter;
        Lock lock;
        if (envelope4 == null) {
            lock = counterWriter.lock.readLock();
        }
        else {
            lock = counterWriter.lock.writeLock();
        }
        lock.lock();
        try {
            try {
                if (envelope4 != null) {
                    final Counters counterStore = counterWriter.counterStore;
                    byte[] byteArray;
                    try {
                        // The top bit marks a size that is not memoized; otherwise MAX_VALUE means not computed yet
                        final int memoized = envelope4.memoizedSerializedSize;
                        int size;
                        if ((memoized & 0x80000000) != 0) {
                            size = Protobuf.INSTANCE.schemaFor(envelope4).getSerializedSize(envelope4);
                            if (size < 0) {
                                throw new IllegalStateException(TimerEvent.appendInt(size,
                                        "serialized size must be non-negative, was "));
                            }
                        }
                        else {
                            size = memoized & 0x7fffffff;
                            if (size == Integer.MAX_VALUE) {
                                size = Protobuf.INSTANCE.schemaFor(envelope4).getSerializedSize(envelope4);
                                if (size < 0) {
                                    throw new IllegalStateException(TimerEvent.appendInt(size,
                                            "serialized size must be non-negative, was "));
                                }
                                envelope4.memoizedSerializedSize = 0x80000000 & envelope4.memoizedSerializedSize | size;
                            }
                        }
                        byteArray = new byte[size];
                        final CodedOutputStream output = CodedOutputStream.newInstance(byteArray);
                        Protobuf.INSTANCE.schemaFor(envelope4).writeTo(envelope4, CodedOutputStreamWriter.forCodedOutput(output));
                        output.checkNoSpaceLeft();
                    }
                    catch (IOException e) {
                        throw new RuntimeException("Serializing " + envelope4.getClass().getName()
                                + " to a byte array threw an IOException (should never happen).", e);
                    }
                    counterStore.setDimensionsInstance(byteArray);
                }
                // The histogram is fetched, or created, by the handle's label with
                // Counters.IDENTITY as its alias; value then passes through counter.alias to pick
                // the bucket.
                final Counters.LongHistogram counter = counterWriter.counterStore.getLongHistogram(consentTargetHandle.getLabel(), Counters.IDENTITY);
                final byte[] context = Counters.USE_STICKY_DIMS;
                counter.incrementBase(counter.alias.alias(value), count, context);
            }
            catch (SecurityException ex) {
                Log.w("ClearcutLogging", TimerEvent.appendObjectString(consentTargetHandle, "Incrementing counter failed: "));
            }
        }
        finally {
            counterWriter.counterStore.setDimensionsInstance(null);
            lock.unlock();
        }
    }

    /**
     * No dimensions are set here, so the read lock is enough; elapsed is mapped through the
     * histogram's alias, which is the timer policy's computeDelay when the histogram is first
     * created, and that bucket gets one added.
     */
    @Override
    public final void onTimingEvent(final WearTimer wearTimer, final long elapsed) {
        final ClearcutCounterLogger counterWriter = this.counterWriter;
        counterWriter.lock.readLock().lock();
        try {
            try {
                final Counters.LongHistogram counter = counterWriter.counterStore.getLongHistogram(wearTimer.getLabel(), wearTimer.policy::computeDelay);
                final byte[] context = Counters.USE_STICKY_DIMS;
                counter.incrementBase(counter.alias.alias(elapsed), 1L, context);
            }
            catch (SecurityException ex) {
                Log.w("ClearcutLogging", TimerEvent.appendObjectString(wearTimer, "Incrementing counter failed: "));
            }
        }
        finally {
            counterWriter.lock.readLock().unlock();
        }
    }

    @Override
    public final void onSessionEnd() {
        if ((boolean)WearFlags.clearcutPlayServicesCheckCounterEnabled.get() && !this.ambientController.isPlayServicesAvailable()) {
            return;
        }
        try {
            this.counterWriter.flushCounters();
            final ClearcutLogger clearcutLogger = this.clearcutLogger;
            final TimeUnit seconds = TimeUnit.SECONDS;
            // flush waits at most one second; a false result is only logged and nothing is
            // retried.
            if (!clearcutLogger.flush(1, seconds)) {
                Log.w("ClearcutLoggingEndpoint", "Failed to flush to Clearcut");
            }
            else if (Log.isLoggable("ClearcutLoggingEndpoint", Log.DEBUG)) {
                Log.d("ClearcutLoggingEndpoint", "Successfully flushed counters to Clearcut");
            }
        }
        catch (SecurityException ex) {
            Log.w("ClearcutLoggingEndpoint", "Logging all counters synchronously failed");
        }
    }

    @Override
    public final void dumpState(final IndentingPrinter indentingPrinter, final boolean b) {
        // The two lines below reflect only the flag values, not whether Play services is available
        // right now.
        indentingPrinter.println("Event Count: " + this.eventCount.get());
        if (!(boolean)WearFlags.clearcutPlayServicesCheckEventEnabled.get()) {
            indentingPrinter.println("Log events disabled");
        }
        if (!(boolean)WearFlags.clearcutPlayServicesCheckCounterEnabled.get()) {
            indentingPrinter.println("Log counters disabled");
        }
    }
}
