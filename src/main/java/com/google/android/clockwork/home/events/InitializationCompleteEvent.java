package com.google.android.clockwork.home.events;

/**
 * Initialization has been complete, and clients subscribed to the internal bus may now make calls
 * to data providers.
 */
public final class InitializationCompleteEvent {
    public static InitializationCompleteEvent INSTANCE = new InitializationCompleteEvent();

    /**
     * Private so only the shared INSTANCE is created within this class.
     */
    private InitializationCompleteEvent() {}
}
