/*
 * Returns the local node id held by the shared comms object, reading the field on every call
 * without blocking.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;

public final class NoGmsLocalNodeIdProvider implements LocalNodeIdProvider {
    private final NoGmsCrossNodeComms noGmsDataApi;

    public NoGmsLocalNodeIdProvider(NoGmsCrossNodeComms noGmsDataApi) {
        this.noGmsDataApi = noGmsDataApi;
    }

    public final String getLocalNodeIdSync() {
        return this.noGmsDataApi.localNodeId;
    }
}
