/*
 * Sends logging data to Clearcut: events go out one at a time through a ClearcutLogger, while
 * counters and histograms build up in a shared Counters object that is flushed on explicit calls
 * and can also upload on its own. Sending events and flushing counters are each gated by a remote
 * flag and, when that flag is on, by Google Play services being available; incrementing counters
 * is never gated. Every Clearcut call here catches SecurityException and logs a warning instead of
 * passing it on.
 */
package com.google.android.clockwork.common.logging;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.Counters;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * LoggingEndpoint implementation that uses Clearcut to upload data.
 *
 * SecurityExceptions thrown by Clearcut are caught and logged in this class.
 */
public final class ClearcutLoggingEndpoint implements Dumpable, LoggingEndpoint {

  private final ClearcutLogger clearcutLogger;
  private final Counters counters;
  /**
   * Counts events that got past the availability gate, including ones whose send then threw; only
   * dumpState reads it.
   */
  private final AtomicInteger logCount;
  private final ClearcutLoggingEndpoint$GoogleApiAvailabilityWrapper playServicesAvailabilityWrapper;

  public static ClearcutLoggingEndpoint create(Context context) {
    // Log source "CW"; the Counters below upload through this same logger.
    ClearcutLogger clearcutLogger = new ClearcutLogger(context, "CW");
    /* Create counters for Clearcut. */
    Counters counters =
        new Counters(
            clearcutLogger,
            "CW_COUNTERS",
            (Integer) GKeys.CLEARCUT_COUNTER_THRESHOLD.retrieve());
    // Switches the counters to automatic asynchronous logging, so data can go out without a logAll
    // call.
    counters.setAutoLogAsync();
    return new ClearcutLoggingEndpoint(
        clearcutLogger, counters, new ClearcutLoggingEndpoint$GoogleApiAvailabilityWrapper(context));
  }

  private ClearcutLoggingEndpoint(
      ClearcutLogger clearcutLogger,
      Counters counters,
      ClearcutLoggingEndpoint$GoogleApiAvailabilityWrapper playServicesAvailabilityWrapper) {

    // All three collaborators are required; a null one throws NullPointerException at
    // construction.
    this.clearcutLogger = (ClearcutLogger) Preconditions.checkNotNull(clearcutLogger);
    this.counters = (Counters) Preconditions.checkNotNull(counters);
    this.logCount = new AtomicInteger();
    this.playServicesAvailabilityWrapper =
        (ClearcutLoggingEndpoint$GoogleApiAvailabilityWrapper)
            Preconditions.checkNotNull(playServicesAvailabilityWrapper);
  }

  @Override
  public void logEvent(Cw$CwEvent event, CwClientEvents$ClientEvent$Type type) {
    // With the check flag on and Play services unavailable, the event is dropped without any log
    // line; with the flag off, availability is not checked at all.
    if (!(Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_EVENT_ENABLED.retrieve()
        || playServicesAvailabilityWrapper.isGooglePlayServicesAvailable()) {

      // Incremented before sending, so a send that throws SecurityException is still counted.
      logCount.getAndIncrement();

      ClearcutLogger.LogEventBuilder builder = clearcutLogger.newEvent(event.toByteArray());
      // A null type sends the event with no event code set.
      if (type != null) {
        builder.setEventCode(type.value);
      }
      try {
        builder.logAsync();
      } catch (SecurityException e) {
        Log.w("ClearcutLoggingEndpoint", "Logging an event failed.");
      }
    }
  }

  @Override
  public void incrementCounter(ClearcutCounter counter) {
    try {
      // The counter is looked up by qualified name, so definitions sharing a name share one count.
      counters.getCounter(counter.getQualifiedName()).incrementBase(0L, 1L);
    } catch (SecurityException e) {
      Log.w("ClearcutLoggingEndpoint", "Incrementing counter failed: " + counter);
    }
  }

  @Override
  public void incrementCounter(ClearcutCounter counter, Cw$CwCounterDimensions dimensions) {
    try {
      // Dimensions are held by the shared Counters object, not by the counter, so they apply to
      // whatever is incremented next until cleared.
      counters.setDimensionsInstance(dimensions.toByteArray());
      counters.getCounter(counter.getQualifiedName()).incrementBase(0L, 1L);
    } catch (SecurityException e) {
      Log.w("ClearcutLoggingEndpoint", "Incrementing counter failed: " + counter);
    } finally {
      /* Make sure we clear the dimensions so it's not used for the next counter. */
      counters.setDimensionsInstance(null);
    }
  }

  @Override
  public void incrementHistogram(HistogramCounter histogramCounter, int bucket, int value) {
    try {
      // Uses the IDENTITY alias, so bucket is taken as given; for example, bucket 3 and value 2
      // adds 2 to bucket 3.
      counters.getLongHistogram(histogramCounter.name, Counters.IDENTITY).incrementBy(bucket, value);
    } catch (SecurityException e) {
      Log.w("ClearcutLoggingEndpoint", "Incrementing counter failed: " + histogramCounter);
    }
  }

  @Override
  public void recordTimer(TimerCounter histogramCounter, long elapsedMs) {
    try {
      // The elapsed time is the recorded sample, mapped by the timer's own alias rather than
      // IDENTITY.
      counters
          .getLongHistogram(histogramCounter.name, histogramCounter.alias)
          .increment(elapsedMs);
    } catch (SecurityException e) {
      Log.w("ClearcutLoggingEndpoint", "Incrementing counter failed: " + histogramCounter);
    }
  }

  @Override
  public void logAllAsync() {
    // Counter flushes read a separate flag from events, so the two are gated independently.
    if (!(Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_COUNTER_ENABLED.retrieve()
        || playServicesAvailabilityWrapper.isGooglePlayServicesAvailable()) {
      try {
        counters.logAllAsync();
      } catch (SecurityException e) {
        Log.w("ClearcutLoggingEndpoint", "Logging all counters failed");
      }
    }
  }

  @Override
  public void logAllSync() {
    if (!(Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_COUNTER_ENABLED.retrieve()
        || playServicesAvailabilityWrapper.isGooglePlayServicesAvailable()) {
      try {
        // Log every counter set and wait for the result.
        PendingResult result = counters.logAll();
        // A null result skips both the wait and the status report.
        if (result != null)  {
          // The result is awaited for up to 10 seconds.
          Status status = (Status) result.await(10L, TimeUnit.SECONDS);
          // A failed or timed-out wait only produces a warning; the method still returns normally.
          if (!status.isSuccess()) {
            String valueOf = String.valueOf(status);
            // The builder capacity is the status text length plus 26, the length of the fixed
            // prefix.
            Log.w("ClearcutLoggingEndpoint", new StringBuilder(String.valueOf(valueOf).length() + 26).append("Failed to flush counters: ").append(valueOf).toString());
          }
        }
      } catch (SecurityException e) {
        Log.w("ClearcutLoggingEndpoint", "Logging all counters synchronously failed");
      }
    }
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean dumpDebug) {
    // Cumulative since construction; nothing resets it.
    writer.println("Event Count: " + logCount.get());
    // Each line reflects the flag value read at dump time, not when events were logged.
    if (!(Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_EVENT_ENABLED.retrieve()) {
      writer.println("Log events disabled");
    }

    if (!(Boolean) GKeys.CLEARCUT_PLAY_SERVICES_CHECK_COUNTER_ENABLED.retrieve()) {
      writer.println("Log counters disabled");
    }
  }
}
