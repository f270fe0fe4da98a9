package com.google.android.clockwork.home.events;

/**
 * The user has gone idle.
 */
public final class UserIdleEvent {

    public static final UserIdleEvent INSTANCE = new UserIdleEvent();

    /**
     * Private so the shared INSTANCE is the only object; it carries no data.
     */
    private UserIdleEvent() {}
}
