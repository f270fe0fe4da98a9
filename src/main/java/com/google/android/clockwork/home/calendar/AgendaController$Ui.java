/*
 * The view contract that AgendaController drives: a spinner while loading, then events or an empty
 * state. refresh may throw, which the controller answers by reloading.
 */
package com.google.android.clockwork.home.calendar;

import com.google.android.clockwork.calendar.EventDiarizer;

/** Abstract agenda view */
public interface AgendaController$Ui {
    void displayEvents(EventDiarizer eventDiarizer);

    void displayNoEvents();

    void displaySpinner();

    void refresh() throws AgendaDateTimeFormatter$InvalidEventException;

    void scrollBy(int scrollDistance);

    void setCallbacks(AgendaController$UiCallbacks callbacks);
}
