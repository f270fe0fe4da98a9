package com.google.android.clockwork.home.events;

/**
 * The home screen has been interacted with.
 */
public final class InteractivityEvent {
    public static final InteractivityEvent INSTANCE = new InteractivityEvent();

    /**
     * A private constructor means subscribers receive the shared INSTANCE, which carries no data.
     */
    private InteractivityEvent() {}
}
