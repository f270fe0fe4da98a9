package com.google.android.clockwork.home.events;

/**
 * Notification that the retail attract mode has started.
 */
public final class RetailAttractModeStartedEvent {
    public static final RetailAttractModeStartedEvent INSTANCE =
            new RetailAttractModeStartedEvent();

    /**
     * Private so INSTANCE is the only object; the event carries no data.
     */
    private RetailAttractModeStartedEvent() {}
}
