package com.google.android.clockwork.home.events;

/**
 * The {@link Activity}'s window focus has changed.
 */
public final class HomeActivityFocusEvent {
    /**
     * False means the window lost focus; each event carries the new state, not a toggle.
     */
    public final boolean hasFocus;

    /**
     * Constructor for the {@link HomeActivityFocusEvent} event.
     *
     * @param hasFocus Whether the {@link Activity}'s window focus has been gained.
     */
    public HomeActivityFocusEvent(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }
}
