package com.google.android.libraries.wear.wcs.contract.calendar;

/** Data transfer and intent constants for dismissing an event. */
public class EventDismissIntentConstants {
  /**
   * Holds constants only, so it is never instantiated.
   */
  private EventDismissIntentConstants() {}

  // Action of the Intent that dismisses an event.
  public static final String ACTION_DISMISS_EVENT =
      "com.google.android.wearable.action.DISMISS_EVENT";

  // Extra field name holding the event object.
  public static final String EXTRA_EVENT = "EXTRA_EVENT";
}
