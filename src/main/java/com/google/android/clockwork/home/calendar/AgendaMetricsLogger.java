/*
 * Reports agenda usage through a CwEventLogger. Each of the four public methods corresponds to one
 * user-visible situation: event data shown, no event data, details opened, and details closed.
 * Each writes a debug line when the tag's debug level is enabled and bumps its own counter. The
 * logger is supplied once at construction and shared by all four methods.
 */
package com.google.android.clockwork.home.calendar;

import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;
import com.google.android.clockwork.common.logging.defs.Counter;

import com.google.common.base.Preconditions;

final class AgendaMetricsLogger {
  public final CwEventLogger eventLogger;
  public CwTimer sessionTimer;

  public final void eventDataDisplayed() {
    // Only the log line depends on the level check; the counter below is incremented on
    // every call.
    if (Log.isLoggable("AgendaMetricsLogger", Log.DEBUG)) {
      Log.d("AgendaMetricsLogger", "eventDataDisplayed");
    }
    this.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_AGENDA_EVENT_DATA_DISPLAYED);
  }

  public final void eventDataNotPresent() {
    if (Log.isLoggable("AgendaMetricsLogger", Log.DEBUG)) {
      Log.d("AgendaMetricsLogger", "eventDataNotPresent");
    }
    this.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_AGENDA_EVENT_DATA_NOT_PRESENT);
  }

  public final void eventDetailsOpened() {
    if (Log.isLoggable("AgendaMetricsLogger", Log.DEBUG)) {
      Log.d("AgendaMetricsLogger", "eventDetailsOpened");
    }
    this.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_AGENDA_EVENT_DETAILS_VIEW);
  }

  public final void eventDetailsClosed() {
    if (Log.isLoggable("AgendaMetricsLogger", Log.DEBUG)) {
      Log.d("AgendaMetricsLogger", "eventDetailsClosed");
    }
    this.eventLogger.incrementCounter(Counter.WEAR_CALENDAR_AGENDA_EVENT_DETAILS_CLOSE);
  }

  /**
   * Rejects a null logger up front, so the counter calls can dereference eventLogger without
   * checks.
   */
  public AgendaMetricsLogger(CwEventLogger eventLogger) {
    this.eventLogger = (CwEventLogger) Preconditions.checkNotNull(eventLogger);
  }
}
