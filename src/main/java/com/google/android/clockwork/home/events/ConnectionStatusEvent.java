package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

import java.util.List;

/**
 * The companion connection status.
 */
public final class ConnectionStatusEvent implements SysUiEvent {

    /**
     * The Wearable capable remote nodes that are connected with this device.
     */
    public final List nodes;

    public ConnectionStatusEvent(List nodes) {
        this.nodes = nodes;
    }

    /**
     * Returns whether the peer is connected, or null if the nodes are unknown.
     */
    public Boolean isPeerConnected() {
        // Three states: null nodes means unknown, an empty list means disconnected, any node means
        // connected.
        return this.nodes != null
                ? !nodes.isEmpty()
                : null;
    }
}
