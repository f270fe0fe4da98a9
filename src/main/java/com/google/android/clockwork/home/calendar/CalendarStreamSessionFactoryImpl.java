/*
 * Builds CalendarStreamSession objects for stream clients, giving each session the same event id
 * generator and event logger held by this factory, plus a Date read from the monotone clock at
 * creation. A shared instance is wired from per-context dependencies through a context supplier.
 */
package com.google.android.clockwork.home.calendar;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.stream.StreamClient;

import java.util.Date;

import com.google.common.base.Preconditions;

/** See {@link CalendarStreamSession}. */
public final class CalendarStreamSessionFactoryImpl implements CalendarStreamSessionFactory {
  /**
   * Fetches the generator, logger and clock for the given context and casts them to the
   * constructor's types; the last string argument names the supplier.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          context ->
              new CalendarStreamSessionFactoryImpl(
                  (CalendarEventIdGenerator) CalendarEventIdGenerator.INSTANCE.get(context),
                  CwEventLogger.getInstance(context),
                  (MonotoneClock) DefaultClock.INSTANCE.get(context)),
          "CalendarStreamSessionFactory");

  private final CalendarEventIdGenerator eventIdGenerator;
  private final CwEventLogger eventLogger;
  private final MonotoneClock clock;

  public CalendarStreamSessionFactoryImpl(
      CalendarEventIdGenerator eventIdGenerator,
      CwEventLogger eventLogger,
      MonotoneClock clock) {
    this.eventIdGenerator =
        (CalendarEventIdGenerator) Preconditions.checkNotNull(eventIdGenerator);
    this.eventLogger = (CwEventLogger) Preconditions.checkNotNull(eventLogger);
    this.clock = (MonotoneClock) Preconditions.checkNotNull(clock);
  }

  @Override
  public final CalendarStreamSession create(StreamClient client) {
    // The clock is read each time create runs, so every session gets its own creation timestamp.
    return new CalendarStreamSession(
        eventIdGenerator, eventLogger, client, new Date(clock.getCurrentTimeMs()));
  }
}
