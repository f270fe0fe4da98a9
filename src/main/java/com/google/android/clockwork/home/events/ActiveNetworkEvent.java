package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

/** The type of the network that is active now. */
public final class ActiveNetworkEvent implements SysUiEvent {

    private final int activeNetwork;

    public ActiveNetworkEvent(int activeNetwork) {
        this.activeNetwork = activeNetwork;
    }

    public int getActiveNetwork() {
        return activeNetwork;
    }
}
