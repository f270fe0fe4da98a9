/*
 * Logs events, counters, histograms and timers through a logging policy and an endpoint. Each
 * public call first asks the policy and returns at once when it answers 2. Otherwise the work is
 * queued on the executor, where it takes the shared lock before touching the current endpoint.
 * While the policy is not ready, that endpoint is a bounded buffer, which the policy listener
 * later replays into the real endpoint before swapping the two. Counter writes set a flag, and
 * flushCounters asks the endpoint to send only when that flag is set.
 */
package com.google.android.clockwork.common.logging.clearcut;

import static com.google.common.base.Preconditions.checkNotNull;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;
import com.google.android.clockwork.common.logging.CwTimerImpl;
import com.google.android.clockwork.common.logging.LoggingEndpoint;
import com.google.android.clockwork.common.logging.MetaLogger;
import com.google.android.clockwork.common.logging.MetaLogger$Timer;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.CommonCounter$LocatedCommonCounter;
import com.google.android.clockwork.common.logging.defs.Counter$Prefix;
import com.google.android.clockwork.common.logging.defs.HistogramClearcutCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy$PolicyListener;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Supplier;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwEvent$CwComponent;
import com.google.common.logging.Cw$CwEvent$CwNodeType;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/** Implementation of {@link CwEventLogger} that logs to Clearcut. */
public final class ClearcutCwEventLogger extends CwEventLogger implements Dumpable {

  public final Supplier<Cw$CwEvent$CwNodeType> nodeTypeSupplier;
  public final Supplier<Boolean> customDimensionsEnabled;
  public final Cw$CwEvent$CwComponent component;
  public final MonotoneClock clock;
  /**
   * Non-null only until the policy listener replays the buffer, after which the listener sets it
   * to null under the lock.
   */
  public BufferingLoggingEndpoint bufferingEndpoint;
  /**
   * The endpoint that finally receives everything, fixed for the logger's lifetime.
   */
  public final LoggingEndpoint realEndpoint;
  /* Guarded by lock */
  public LoggingEndpoint endpoint;
  public final LoggingPolicy loggingPolicy;
  public final ListeningExecutorService executor;
  public final MetaLogger metaLogger;
  /**
   * Set after each counter, histogram or timer write in these files, and cleared by flushCounters.
   */
  public final AtomicBoolean anyCounterIncremented = new AtomicBoolean();
  /**
   * Guards reads and writes of endpoint and bufferingEndpoint across executor tasks.
   */
  public final Object lock = new Object();
  private final ClearcutCwEventLogger$MyTimerRecorder timerRecorder =
      new ClearcutCwEventLogger$MyTimerRecorder(this);
  public final LoggingPolicy$PolicyListener policyListener =
      new ClearcutCwEventLogger$MyPolicyListener(this);

  public ClearcutCwEventLogger(ClearcutCwEventLogger$Builder builder) {
    component = (Cw$CwEvent$CwComponent) checkNotNull(builder.component);
    nodeTypeSupplier = (Supplier<Cw$CwEvent$CwNodeType>) checkNotNull(builder.nodeTypeSupplier);
    realEndpoint = (LoggingEndpoint) checkNotNull(builder.endpoint);
    loggingPolicy = (LoggingPolicy) checkNotNull(builder.policy);
    // A ready policy skips buffering and writes straight to the real endpoint. Otherwise calls
    // collect in a buffer whose size comes from the builder's capacity supplier.
    if (loggingPolicy.isReady()) {
      this.bufferingEndpoint = null;
    } else {
      this.bufferingEndpoint =
          new BufferingLoggingEndpoint(builder.bufferCapacityProvider, builder.clock);
    }
    this.endpoint = this.bufferingEndpoint != null ? this.bufferingEndpoint : realEndpoint;
    clock = (MonotoneClock) builder.clock;
    metaLogger = (MetaLogger) checkNotNull(builder.metaLogger);
    customDimensionsEnabled = builder.customDimensionsEnabled;
    executor = builder.executor;
  }

  @Override
  public boolean isLoggingEnabled() {
    return loggingPolicy.isLoggingAllowed();
  }

  /**
   * Sends a flush command to the logger. The logger is supposed to send log requests for all the
   * previously incremented counters to Clearcut.
   */
  @Override
  public void flushCounters() {
    // getAndSet clears the flag before scheduling, so a counter written during the flush sets it
    // again and the next call flushes too. With no writes since the last flush, nothing is queued.
    if (!anyCounterIncremented.getAndSet(false)) {
      return;
    }
    executor.execute(
        new AbstractCwRunnable("CwEventLogger_flushCounters") {
          @Override
          public final void run() {
            // The timer also covers the wait for the lock, not only the endpoint call.
            MetaLogger$Timer timer = metaLogger.startAsyncFlushTimer();
            synchronized (lock) {
              endpoint.logAllAsync();
            }
            timer.stop();
          }
        });
  }

  @Override
  public void dumpState(IndentingPrintWriter indentingWriter, boolean verbose) {
    synchronized (lock) {
      // Dumps whichever endpoint is current, so the output differs before and after the buffer is
      // replayed.
      if (endpoint instanceof Dumpable) {
        ((Dumpable) endpoint).dumpState(indentingWriter, verbose);
      }
      if (loggingPolicy instanceof Dumpable) {
        ((Dumpable) loggingPolicy).dumpState(indentingWriter, verbose);
      }
    }
  }

  /**
   * Increments the given ClearcutCounter by one.
   *
   * @param counter any Counter extends ClearcutCounter.
   */
  @Override
  public void incrementCounter(ClearcutCounter counter) {
    checkNotNull(counter);
    // An answer of 2 drops the counter on the caller's thread without queueing anything. Any other
    // answer queues the write, and a buffer replay checks the policy again later.
    if (loggingPolicy.canLog(counter) == 2) {
      return;
    }
    executor.execute(
        new AbstractCwRunnable("CwEventLogger_incrementCounter_clearcutCounter") {
          @Override
          public final void run() {
            incrementCounterInternal(counter);
          }
        });
  }

  @Override
  public void incrementHistogram(HistogramClearcutCounter histogram, int bucket) {
    checkNotNull(histogram);
    if (loggingPolicy.canLog(histogram) == 2) {
      return;
    }
    executor.execute(
        new WrappedCwRunnable("CwEventLogger_incrementHistogram", () -> {
          synchronized (lock) {
            // Each call adds one to the given bucket, and repeated calls add up in the endpoint.
            endpoint.incrementHistogram(histogram, bucket, /* delta */ 1);
          }
          anyCounterIncremented.set(true);
          notifyListenersOfCounterIncrement();
        }));
  }

  /**
   * Sends a LogRequest to Clearcut containing the logEvent proto.
   *
   * @param logEvent the builder of the CwEvent to log.
   */
  @Override
  public final void logEvent(Cw$CwEvent$Builder logEvent, int type) {
    // The policy sees the builder as passed in, before component, node type and timezone are
    // filled in on the executor.
    if (loggingPolicy.canLogEvent(logEvent) == 2) {
      return;
    }
    executor.execute(
        new AbstractCwRunnable("CwEventLogger_logEvent") {
          @Override
          public final void run() {
            // Fields are written into the caller's own builder, not a copy, and that builder is
            // then built.
            Cw$CwEvent$Builder eventBuilder = logEvent;
            Cw$CwEvent$CwComponent component = ClearcutCwEventLogger.this.component;
            // Copy-on-write guard: a builder that was already built gets its instance copied
            // before it is changed.
            if (eventBuilder.isBuilt) {
              eventBuilder.copyOnWriteInternal();
              eventBuilder.isBuilt = false;
            }
            Cw$CwEvent cwEvent = (Cw$CwEvent) eventBuilder.instance;
            Cw$CwEvent cwEvent2 = Cw$CwEvent.DEFAULT_INSTANCE;
            cwEvent.component_ = component.value;
            cwEvent.bitField0_ |= 1;
            Cw$CwEvent$Builder logEvent2 = logEvent;
            Cw$CwEvent$CwNodeType nodeType = (Cw$CwEvent$CwNodeType) nodeTypeSupplier.get();
            if (logEvent2.isBuilt) {
              logEvent2.copyOnWriteInternal();
              logEvent2.isBuilt = false;
            }
            Cw$CwEvent cwEvent3 = (Cw$CwEvent) logEvent2.instance;
            cwEvent3.nodeType_ = nodeType.value;
            cwEvent3.bitField0_ |= 2;
            TimeZone aDefault = TimeZone.getDefault();
            Cw$CwEvent$Builder logEvent3 = logEvent;
            // getOffset returns milliseconds for the current wall time, daylight saving included,
            // so an offset of 3600000 ms is stored as 3600 seconds.
            int offset = aDefault.getOffset(clock.getCurrentTimeMs());
            if (logEvent3.isBuilt) {
              logEvent3.copyOnWriteInternal();
              logEvent3.isBuilt = false;
            }
            Cw$CwEvent cwEvent5 = (Cw$CwEvent) logEvent3.instance;
            cwEvent5.bitField0_ |= 32;
            cwEvent5.timezoneOffsetSeconds_ = offset / 1000;
            Cw$CwEvent cwEvent6 = (Cw$CwEvent) logEvent.build();
            // Level 3 is Log.DEBUG, so the event is printed only when debug logging is on for this
            // tag.
            if (Log.isLoggable("CwEventLogger", 3)) {
              String valueOf = String.valueOf(cwEvent6);
              StringBuilder sb = new StringBuilder(valueOf.length() + 14);
              sb.append("sendLogEvent: ");
              sb.append(valueOf);
              Log.d("CwEventLogger", sb.toString());
            }
            synchronized (lock) {
              endpoint.logEvent(cwEvent6, type);
            }
          }
        });
  }

  @Override
  public void logEvent(Cw$CwEvent$Builder logEvent) {
    // Events logged without a type are passed to the endpoint with type 0.
    logEvent(logEvent, 0);
  }

  @Override
  public void incrementCounter(
      ClearcutCounter counter, Cw$CwCounterDimensions dimensions) {
    // Only the dimensions are null-checked here, and the counter goes straight to the policy.
    checkNotNull(dimensions);
    if (loggingPolicy.canLog(counter) == 2) {
      return;
    }
    executor.execute(
        new AbstractCwRunnable("CwEventLogger_incrementCounter_counter_customDims") {
          @Override
          public final void run() {
            // The supplier is read in each task, so changing it affects later increments. When it
            // is off, the dimensions are dropped and the counter is counted like a plain one.
            if (customDimensionsEnabled.get().booleanValue()) {
              synchronized (lock) {
                endpoint.incrementCounter(counter, dimensions, /* delta */ 1);
              }
              anyCounterIncremented.set(true);
              notifyListenersOfCounterIncrement();
            } else {
              incrementCounterInternal(counter);
            }
          }
        });
  }

  @Override
  public void incrementCounter(CommonCounter counter) {
    checkNotNull(counter);
    CommonCounter$LocatedCommonCounter locatedCommonCounter = null;
    Cw$CwEvent$CwComponent component = this.component;
    // Common counters are counted only for components that have a prefix in the map. For a
    // component missing from it, the call returns without logging anything.
    if (CommonCounter.COMPONENTS_TO_PREFIX.containsKey(component)) {
      locatedCommonCounter = new CommonCounter$LocatedCommonCounter((Counter$Prefix) CommonCounter.COMPONENTS_TO_PREFIX.get(component), counter);
    }
    CommonCounter$LocatedCommonCounter locatedCommonCounter2 = locatedCommonCounter;
    if (locatedCommonCounter2 == null || loggingPolicy.canLog(locatedCommonCounter2) == 2) {
      return;
    }
    executor.execute(new AbstractCwRunnable("CwEventLogger_incrementCounter_commonCounter") {
          @Override
          public final void run() {
            incrementCounterInternal(locatedCommonCounter2);
          }
        });
  }

  /**
   * Shared write path for counters without dimensions: it passes null dims and delta 1, then marks
   * a flush as pending and tells the listeners.
   */
  public void incrementCounterInternal(ClearcutCounter locatedCommonCounter) {
    synchronized (lock) {
      endpoint.incrementCounter(locatedCommonCounter, /* dims= */ null, /* delta */ 1);
    }
    anyCounterIncremented.set(true);
    // Listeners are notified after the lock is released.
    notifyListenersOfCounterIncrement();
  }

  @Override
  public CwTimer newTimer(TimerCounter timerCounter) {
    // A timer the policy rejects becomes a do-nothing timer. Otherwise the real timer is given the
    // clock and timerRecorder.
    return loggingPolicy.canLog(timerCounter) != 2
        ? new CwTimerImpl(clock, timerRecorder, timerCounter)
        : new ClearcutCwEventLogger$DummyCwTimer();
  }
}
