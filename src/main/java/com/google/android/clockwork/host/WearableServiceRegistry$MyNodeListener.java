/*
 * Logs each connected-nodes change at info level and has the registry replace its cached node ids
 * with the new list.
 */
package com.google.android.clockwork.host;

import android.util.Log;

import com.google.android.gms.wearable.NodeApi;

import java.util.List;

final class WearableServiceRegistry$MyNodeListener implements NodeApi.ConnectedNodesListener {
    private final WearableServiceRegistry registry;

    WearableServiceRegistry$MyNodeListener(WearableServiceRegistry wearableServiceRegistry) {
        this.registry = wearableServiceRegistry;
    }

    @Override
    public final void onConnectedNodes(List list) {
        String valueOf = String.valueOf(list);
        Log.i("WearableSRegistry", new StringBuilder(String.valueOf(valueOf).length() + 18).append("onConnectedNodes: ").append(valueOf).toString());
        this.registry.saveConnectedNodes(list);
    }
}
