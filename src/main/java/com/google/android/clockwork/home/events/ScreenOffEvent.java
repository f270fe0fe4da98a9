/*
 * Stateless signal that the screen turned off, shared through the single INSTANCE.
 */
package com.google.android.clockwork.home.events;

public final class ScreenOffEvent {
    public static final ScreenOffEvent INSTANCE = new ScreenOffEvent();

    /**
     * Private so INSTANCE stays the only object and identity checks hold.
     */
    private ScreenOffEvent() {}
}
