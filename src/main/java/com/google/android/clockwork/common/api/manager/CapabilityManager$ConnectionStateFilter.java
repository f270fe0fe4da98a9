package com.google.android.clockwork.common.api.manager;

/**
 * Describes whether or not the returned node may be removed from the system at some point in the
 * future.
 */
public enum CapabilityManager$ConnectionStateFilter {
    /**
     * Also counts nodes that are known but not connected at the moment.
     */
    INCLUDE_DISCONNECTED,
    ONLY_CONNECTED;
}
