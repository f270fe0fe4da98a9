/*
 * Keeps each watched service's node set in step with data changes. When an event's URI path is a
 * watched service path, its authority (the owning node id) is added to or removed from that
 * service's set; events for other paths are ignored.
 */
package com.google.android.clockwork.host;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.wearable.DataEvent;

import java.util.HashSet;

final class WearableServiceRegistry$MyDataListener implements SingleDataEventListener {
    private final WearableServiceRegistry registry;

    WearableServiceRegistry$MyDataListener(WearableServiceRegistry wearableServiceRegistry) {
        this.registry = wearableServiceRegistry;
    }

    @Override
    public final void onDataChanged(DataEvent dataEvent) {
        if (Log.isLoggable("WearableSRegistry", Log.DEBUG)) {
            String valueOf = String.valueOf(dataEvent);
            Log.d("WearableSRegistry", new StringBuilder(String.valueOf(valueOf).length() + 15).append("onDataChanged: ").append(valueOf).toString());
        }
        Uri uri = dataEvent.getDataItem().getUri();
        // The lookup is by exact path, so it matches only keys that watchServices stored through
        // formatPath.
        if (this.registry.watchedServices.get(uri.getPath()) != null) {
            HashSet set = (HashSet) this.registry.watchedServices.get(uri.getPath());
            // Type 1 is DataEvent.TYPE_CHANGED, which adds the node, and 2 is TYPE_DELETED, which
            // removes it.
            if (dataEvent.getType() == 1) {
                synchronized (set) {
                    set.add(uri.getAuthority());
                }
            } else if (dataEvent.getType() == 2) {
                synchronized (set) {
                    set.remove(uri.getAuthority());
                }
            }
        }
    }
}
