/*
 * Stateless signal that the screen turned on, shared through the single INSTANCE.
 */
package com.google.android.clockwork.home.events;

public final class ScreenOnEvent {
    public static final ScreenOnEvent INSTANCE = new ScreenOnEvent();

    /**
     * Private so INSTANCE stays the only object and identity checks hold.
     */
    private ScreenOnEvent() {}
}
