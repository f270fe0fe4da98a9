package com.google.android.clockwork.home.events;

/**
 * A change in the dock state has been detected.
 */
public final class DockEvent {
    public final int dockState;

    /**
     * The dock state is stored as given, without range checks.
     */
    public DockEvent(int dockState) {
        this.dockState = dockState;
    }
}
