package com.google.android.clockwork.home.events;

/**
 * The power connection state has changed.
 */
public final class PowerConnectionEvent {
    public final boolean connected;

    /**
     * True when power is connected, false when it is disconnected.
     */
    public PowerConnectionEvent(boolean connected) {
        this.connected = connected;
    }
}
