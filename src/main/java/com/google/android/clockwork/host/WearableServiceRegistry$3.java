/*
 * Seeds a watched service's node set when the first data-item query started by watchServices
 * returns. The authority of each returned item's URI, which is the id of the node that owns the
 * item, is added to the set.
 */
package com.google.android.clockwork.host;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import java.util.HashSet;

final class WearableServiceRegistry$3 implements ResultCallback {
    private final WearableServiceRegistry registry;
    private final String servicePath;

    WearableServiceRegistry$3(WearableServiceRegistry registry, String servicePath) {
        this.registry = registry;
        this.servicePath = servicePath;
    }

    @Override
    public final void onResult(Result result) {
        DataItemBuffer buffer = (DataItemBuffer) result;
        try {
            // watchServices puts this set in the map before it starts the query, so the lookup is
            // not null.
            HashSet nodes = (HashSet) this.registry.watchedServices.get(this.servicePath);
            synchronized (nodes) {
                for (DataItem item : (Iterable<DataItem>) buffer) {
                    nodes.add(item.getUri().getAuthority());
                }
            }
        } finally {
            // Released in finally so the buffer's resources are freed even if the loop throws.
            buffer.release();
        }
    }
}
