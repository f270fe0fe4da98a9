/*
 * Logs events, counters, histograms and timers for one component through a LoggingPolicy and a
 * swappable endpoint. If the policy is not ready at construction, all calls go to a
 * BufferingLoggingEndpoint until MyPolicyListener replays them into the real endpoint and swaps it
 * in. Events are stamped with component, node type and time zone offset before being sent. Every
 * endpoint access happens under one lock, so a call lands either in the buffer before the replay
 * or in the real endpoint after it. An atomic flag marks pending counter data so flushes with
 * nothing to send are skipped.
 */
package com.google.android.clockwork.common.logging;

import com.google.common.base.Preconditions;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.CommonCounter$LocatedCommonCounter;
import com.google.android.clockwork.common.logging.defs.Counter$Prefix;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy$Decision;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy$PolicyListener;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwEvent$CwComponent;
import com.google.common.logging.Cw$CwEvent$CwNodeType;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import com.google.protobuf.GeneratedMessageLite;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/** @see com.google.android.clockwork.common.logging.CwEventLogger */
public final class ClearcutCwEventLogger extends CwEventLogger implements Dumpable
{
    /**
     * Current target, either bufferingEndpoint or realEndpoint; read and written only under lock.
     */
    public LoggingEndpoint endpoint;
    public final Object lock = new Object();
    /**
     * Non-null only from construction with a non-ready policy until the listener's replay.
     */
    public BufferingLoggingEndpoint bufferingEndpoint;
    public final LoggingEndpoint realEndpoint;
    /**
     * Deregisters itself from loggingPolicy after its first run with a ready policy.
     */
    public final LoggingPolicy$PolicyListener policyListener =
            new ClearcutCwEventLogger$MyPolicyListener(this);

    /** Set when a counter is incremented; cleared on flush so that empty flushes are skipped. */
    private final AtomicBoolean anyCounterIncremented = new AtomicBoolean();

    private final MonotoneClock clock;
    private final Cw$CwEvent$CwComponent component;
    /**
     * Volatile so setNodeType from any thread is seen by logEvent, which reads the supplier
     * without the lock.
     */
    private volatile Supplier<Cw$CwEvent$CwNodeType> nodeTypeSupplier;
    private final Supplier<Boolean> customDimensionsEnabled;
    /**
     * Shared by every CwTimerImpl this logger creates.
     */
    private final CwTimerImpl$TimerRecorder timerRecorder = new CwTimerImpl$TimerRecorder(this);

    public final LoggingPolicy loggingPolicy;

    @Override
    public void setNodeType(Cw$CwEvent$CwNodeType nodeType) {
        // Replaces the builder's supplier, so all later events carry this fixed node type.
        this.nodeTypeSupplier = Suppliers.ofInstance(nodeType);
    }

    public ClearcutCwEventLogger(ClearcutCwEventLogger$Builder builder)
    {
        this.component = (Cw$CwEvent$CwComponent) Preconditions.checkNotNull(
                builder.component);
        this.nodeTypeSupplier = (Supplier<Cw$CwEvent$CwNodeType>) Preconditions
                .checkNotNull(builder.nodeTypeSupplier);
        this.realEndpoint = (LoggingEndpoint) Preconditions.checkNotNull(
                builder.endpoint);
        this.loggingPolicy = (LoggingPolicy) Preconditions.checkNotNull(
                builder.policy);

        // If the current state of the policy is not ready, we create a buffering endpoint and use
        // that instead of the given one until the policy transitions to ready.
        final boolean ready = loggingPolicy.isReady();
        this.bufferingEndpoint = !ready
                ? new BufferingLoggingEndpoint(builder.bufferCapacityProvider,
                        builder.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0)
                : null;
        this.endpoint = !ready ? bufferingEndpoint : realEndpoint;

        this.clock = (MonotoneClock) Preconditions.checkNotNull(
                builder.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0);
        this.customDimensionsEnabled = builder.customDimensionsEnabled;
    }

    @Override
    public final void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(
            GeneratedMessageLite.Builder builder)
    {
        logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(
                builder, null);
    }

    @Override
    public final void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(
            GeneratedMessageLite.Builder builder, CwClientEvents$ClientEvent$Type clientEventType)
    {
        // Only a DENIED decision drops the event here, before any stamping or building; any other
        // decision lets it through to the current endpoint, buffer included.
        if (loggingPolicy.canLogEvent((Cw$CwEvent$Builder) builder) == LoggingPolicy$Decision.DENIED)
        {
            return;
        }

        Cw$CwEvent$CwComponent c = this.component;
        builder.copyOnWrite();
        Cw$CwEvent cwEvent = (Cw$CwEvent) builder.instance;
        if (c == null)
        {
            throw new NullPointerException();
        }
        cwEvent.bitField0_ |= 1;
        cwEvent.component_ = c.value;

        Cw$CwEvent$CwNodeType nodeType = nodeTypeSupplier.get();
        builder.copyOnWrite();
        Cw$CwEvent cwEvent2 = (Cw$CwEvent) builder.instance;
        if (nodeType == null)
        {
            throw new NullPointerException();
        }
        cwEvent2.bitField0_ |= 2;
        cwEvent2.nodeType_ = nodeType.value;

        // getOffset includes daylight saving at the given instant and returns milliseconds; for
        // example, UTC+5:30 gives 19800000 ms, stored as 19800 seconds.
        final int timezoneOffsetSeconds =
                TimeZone.getDefault().getOffset(clock.getCurrentTimeMs()) / 1000;
        builder.copyOnWrite();
        Cw$CwEvent cwEvent3 = (Cw$CwEvent) builder.instance;
        cwEvent3.bitField0_ |= 16;
        cwEvent3.timezoneOffsetSeconds_ = timezoneOffsetSeconds;

        Cw$CwEvent event = (Cw$CwEvent) builder.build();

        // The event's string form is built only when debug logging is on for this tag.
        if (Log.isLoggable("CwEventLogger", Log.DEBUG))
        {
            String valueOf = String.valueOf(event);
            Log.d("CwEventLogger", new StringBuilder(String.valueOf(valueOf).length() + 14)
                    .append("sendLogEvent: ")
                    .append(valueOf)
                    .toString());
        }
        // The endpoint is read under the lock, so an event cannot slip into the buffer after the
        // replay has drained it.
        synchronized (lock)
        {
            endpoint.logEvent(event, clientEventType);
        }
    }

    @Override
    public final void incrementCounter(ClearcutCounter counter)
    {
        Preconditions.checkNotNull(counter);
        if (loggingPolicy.canLog(counter) == LoggingPolicy$Decision.DENIED)
        {
            return;
        }
        incrementCounterInternal(counter);
    }

    @Override
    public final void incrementCounter(
            ClearcutCounter counter, Cw$CwCounterDimensions cwCounterDimensions)
    {
        Preconditions.checkNotNull(counter);
        Preconditions.checkNotNull(cwCounterDimensions);
        if (loggingPolicy.canLog(counter) == LoggingPolicy$Decision.DENIED)
        {
            return;
        }
        // With custom dimensions disabled, the dimensions are ignored and a plain increment is
        // recorded instead.
        if (customDimensionsEnabled.get())
        {
            synchronized (lock)
            {
                endpoint.incrementCounter(counter, cwCounterDimensions);
            }
            anyCounterIncremented.set(true);
        }
        else
        {
            incrementCounterInternal(counter);
        }
    }

    @Override
    public final void incrementCounter(CommonCounter commonCounter)
    {
        CommonCounter$LocatedCommonCounter locatedCounter;
        Preconditions.checkNotNull(commonCounter);
        Cw$CwEvent$CwComponent component = this.component;

        // Only components with a prefix mapping can log common counters; for others the increment
        // is silently ignored.
        if (CommonCounter.COMPONENTS_TO_PREFIX.containsKey(component))
        {
            locatedCounter = new CommonCounter$LocatedCommonCounter(
                    (Counter$Prefix) CommonCounter.COMPONENTS_TO_PREFIX.get(component),
                    commonCounter);
        }
        else
        {
            locatedCounter = null;
        }
        if (locatedCounter == null || loggingPolicy.canLog(locatedCounter)
                == LoggingPolicy$Decision.DENIED)
        {
            return;
        }
        incrementCounterInternal(locatedCounter);
    }

    @Override
    public final void incrementHistogram(HistogramCounter counter, int bucketIndex, int count)
    {
        Preconditions.checkNotNull(counter);
        if (loggingPolicy.canLog(counter) == LoggingPolicy$Decision.DENIED)
        {
            return;
        }
        // Histograms also set anyCounterIncremented, so a flush with only histogram updates
        // pending still runs.
        synchronized (lock)
        {
            endpoint.incrementHistogram(counter, bucketIndex, count);
        }
        anyCounterIncremented.set(true);
    }

    @Override
    public final CwTimer newTimer(TimerCounter counter)
    {
        // A denied counter gets a no-op timer, so callers can always start and stop whatever is
        // returned.
        return loggingPolicy.canLog(counter) == LoggingPolicy$Decision.DENIED
                ? new ClearcutCwEventLogger$DummyCwTimer()
                : new CwTimerImpl(clock, timerRecorder, counter);
    }

    @Override // com.google.android.clockwork.common.logging.CwEventLogger
    public final void flushCounters()
    {
        // getAndSet clears the flag before sending, so an increment made during the flush sets it
        // again and triggers the next flush, while an idle flush makes no endpoint call.
        if (this.anyCounterIncremented.getAndSet(false))
        {
            synchronized (lock)
            {
                endpoint.logAllAsync();
            }
        }
    }

    @Override // com.google.android.clockwork.common.logging.CwEventLogger
    public final void flushCountersSync()
    {
        // The blocking send is checked against running on the main thread before anything else.
        ThreadUtils.checkNotMainThread();
        if (this.anyCounterIncremented.getAndSet(false))
        {
            synchronized (lock)
            {
                endpoint.logAllSync();
            }
        }
    }

    @Override
    public final boolean isLoggingEnabled()
    {
        // Reflects only the policy, not whether events are currently being buffered.
        return loggingPolicy.isLoggingAllowed();
    }

    private final void incrementCounterInternal(ClearcutCounter counter)
    {
        synchronized (lock)
        {
            endpoint.incrementCounter(counter);
        }
        // The flag is set after the endpoint call and outside the lock, so a concurrent flush can
        // miss this increment, which then waits for the next flush.
        this.anyCounterIncremented.set(true);
    }

    @Override
    public final void dumpState(IndentingPrintWriter pw, boolean dumpAll)
    {
        // Dumped under the lock so the endpoint cannot be swapped mid-dump.
        synchronized (lock)
        {
            if (endpoint instanceof Dumpable)
            {
                ((Dumpable) endpoint).dumpState(pw, dumpAll);
            }
            if (loggingPolicy instanceof Dumpable)
            {
                ((Dumpable) loggingPolicy).dumpState(pw, dumpAll);
            }
        }
    }
}
