/*
 * Checked exception raised when an event does not overlap the day asked for in a relative time
 * label.
 */
package com.google.android.clockwork.home.calendar;

public final class AgendaDateTimeFormatter$InvalidEventException extends Exception {
  AgendaDateTimeFormatter$InvalidEventException(String detailMessage) {
    super(detailMessage);
  }
}
