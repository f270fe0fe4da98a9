package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.gms.wearable.NodeApi;

import java.util.List;

/**
 * Pushed node changes go to every registered callback. They are not polls, so they never count
 * down the provider's active requests.
 */
public final class DefaultNodeApiProvider$1 implements NodeApi.ConnectedNodesListener {
    private final NodeApiProvider provider;

    public DefaultNodeApiProvider$1(NodeApiProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onConnectedNodes(List connectedNodes) {
        NodeApiProvider.postNodeState(provider, true, false, connectedNodes, provider.callbacks);
    }
}
