/*
 * Rebuilds the stored muted-app set from the result of a data-item query. On a failed status it
 * only logs. On success it gathers each item's last path segment under the list's lock and writes
 * that set to preferences when it differs from the current view. It then notifies listeners
 * outside the lock. The buffer is released on every path.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class InitialCacheResultCallback implements com.google.android.gms.common.api.ResultCallback {
    public final RefMutedAppsListImpl impl;

    public InitialCacheResultCallback(RefMutedAppsListImpl impl) {
        this.impl = impl;
    }

    public final void onResult(Result result) {
        RefMutedAppsListImpl refMutedAppsListImpl = this.impl;
        DataItemBuffer dataItemBuffer = (DataItemBuffer) result;
        try {
            if (!dataItemBuffer.getStatus().isSuccess()) {
                String statusString = String.valueOf(dataItemBuffer.getStatus());
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(statusString).length() + 26);
                stringBuilder.append("Error initializing cache: ");
                stringBuilder.append(statusString);
                Log.e("MutedApps", stringBuilder.toString());
            } else {
                Set hashSet = new HashSet();
                Object lock = refMutedAppsListImpl.lock;
                synchronized (lock) {
                    Iterator it = dataItemBuffer.iterator();
                    while (it.hasNext()) {
                        // Each item path ends in a package name, so "/mutedapps/com.example.app"
                        // adds "com.example.app"; a duplicate name collapses in the set.
                        hashSet.add(RefMutedAppsListImpl.getPackageName((DataItem) it.next()));
                    }
                    // getMutedApps overlays queued operations on the stored set, so a result that
                    // matches that combined view skips both the write and the listener ping.
                    // Returning here still runs the finally block.
                    if (hashSet.equals(refMutedAppsListImpl.getMutedApps())) {
                        return;
                    }
                    // This replaces the whole stored set, so any package not returned by the query
                    // is dropped from it.
                    refMutedAppsListImpl.prefs.edit().putStringSet("key_muted_apps", hashSet).apply();
                }
                // This runs after the synchronized block, so listener callbacks are not made while
                // holding the lock.
                refMutedAppsListImpl.pingListeners();
            }
        } finally {
            dataItemBuffer.release();
        }
    }
}
