package com.google.android.clockwork.home.calendar;

import com.google.android.clockwork.calendar.EventInstance;

/**
 * Interface to facilitate the handling of event details UI on the view's thread, while heavy
 * lifting is performed on a worker thread.
 */
public interface EventDetailsController$Ui {
  /** Display the event data specified by the {@code event} parameter. */
  void displayEventData(EventInstance event);

  /** Display a spinner while fetching data. */
  void displaySpinner();

  /** Display that the event was not found. */
  void displayEventNotFound();

  /** Scroll the view up or down by a certain number of pixels. */
  void scrollBy(int pixels);

  /** Redraw the view, e.g. update the current time. */
  void refresh();
}
