package com.google.android.clockwork.home2.activity;

/**
 * A bus event for indicating that the user has interacted with Home, e.g. via
 * touch, rotary, gesture, etc. Other modules may subscribe to this event to
 * understand that Home is active, for example, to reset a timer.
 */
public final class InteractivityEvent {

    private InteractivityEvent() {}

    /**
     * The event carries no state, so one shared instance serves every emit.
     */
    public static final InteractivityEvent INSTANCE = new InteractivityEvent();
}
