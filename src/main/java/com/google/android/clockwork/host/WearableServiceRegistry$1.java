/*
 * Creates the registry for the INSTANCE supplier, subscribes its node listener to later node
 * changes, and starts one asynchronous fetch of the nodes connected now.
 */
package com.google.android.clockwork.host;

import com.google.android.gms.wearable.Wearable;
import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.gms.wearable.NodeApi;

final class WearableServiceRegistry$1 implements LazyContextSupplier$InstanceCreator {
    @Override
    public final Object createNewInstance(Context context) {
        WearableServiceRegistry registry = new WearableServiceRegistry(WearableHost.getSharedClient(), (WearableHost) WearableHost.INSTANCE.get(context));
        WearableHost.addConnectedNodesListener(registry.nodeListener);
        // The fetch result goes to WearableServiceRegistry$4, which fills the cached node ids
        // without waiting for a change event.
        WearableHost.setCallback(Wearable.NodeApi.getConnectedNodes(registry.apiClient), new WearableServiceRegistry$4(registry));
        return registry;
    }
}
