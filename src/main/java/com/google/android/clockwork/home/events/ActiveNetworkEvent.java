package com.google.android.clockwork.home.events;

/** The type of the network that is active now. */
public final class ActiveNetworkEvent {

    private final int activeNetwork;

    public ActiveNetworkEvent(int activeNetwork) {
        this.activeNetwork = activeNetwork;
    }

    public int getActiveNetwork() {
        return activeNetwork;
    }
}
