package com.google.android.clockwork.home.calendar;

import com.google.android.clockwork.calendar.EventInstanceResolver;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;

import java.util.ArrayList;

import com.google.common.base.Preconditions;

/**
 * Controller for the event details UI. This class plugs the UI into event data looked up through
 * {@link EventInstanceResolver}.
 */
public final class EventDetailsController {
  public final AgendaMetricsLogger metricsLogger;
  public final EventInstanceResolver eventResolver;
  public final RotaryInputReader rotaryInputReader;
  public final EventDetailsController$Ui ui;
  /**
   * Holds lookup tasks that are still running; each task removes itself once its result reaches
   * the UI.
   */
  public ArrayList pendingTasks;

  /**
   * Constructor.
   *
   * @param eventResolver Provides the logic needed to find the event.
   * @param rotaryInputReader Current screen rotary reader.
   * @param metricsLogger Metric logging interface to use
   * @param ui Entry-point into the UI layer.
   */
  public EventDetailsController(
      EventInstanceResolver eventResolver,
      RotaryInputReader rotaryInputReader,
      AgendaMetricsLogger metricsLogger,
      EventDetailsController$Ui ui) {
    // All collaborators are required; a null one fails at construction.
    this.metricsLogger = (AgendaMetricsLogger) Preconditions.checkNotNull(metricsLogger);
    this.eventResolver = (EventInstanceResolver) Preconditions.checkNotNull(eventResolver);
    this.rotaryInputReader = (RotaryInputReader) Preconditions.checkNotNull(rotaryInputReader);
    this.ui = (EventDetailsController$Ui) Preconditions.checkNotNull(ui);
    this.pendingTasks = new ArrayList(1);
  }

  /**
   * Shows the spinner and looks the event up off the UI thread; a startTime of -1 takes any
   * instance of the event.
   */
  public final void loadEvent(long eventId, long startTime) {
    ui.displaySpinner();
    EventDetailsController$1 task = new EventDetailsController$1(this, "EventDetailsController", startTime);
    pendingTasks.add(task);
    task.submitUser(new Long[] {eventId});
  }

  /** Refreshes the event details UI. */
  final void refreshUi() {
    ui.refresh();
  }
}
