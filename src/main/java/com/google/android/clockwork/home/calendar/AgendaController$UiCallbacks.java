package com.google.android.clockwork.home.calendar;

/** Callbacks from the Ui, bound to the controller that handles them. */
public final class AgendaController$UiCallbacks {
    /**
     * The controller these callbacks forward to. It is set once in AgendaController.onCreate.
     */
    public final AgendaController agendaController;

    AgendaController$UiCallbacks(AgendaController agendaController) {
        this.agendaController = agendaController;
    }
}
