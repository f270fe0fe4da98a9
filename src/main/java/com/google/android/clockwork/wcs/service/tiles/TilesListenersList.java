/*
 * Fans tile configuration store events out to every remote TilesApiListener registered through
 * TilesApiStub.subscribe. Both callbacks run the same countdown broadcast over one
 * RemoteCallbackList, and its registered-callback count is what the stub uses to decide when this
 * object is added to or removed from the store.
 */
package com.google.android.clockwork.wcs.service.tiles;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.Trace;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.tiles.TilesApiListener;
import com.google.android.clockwork.wcs.tiles.config.TileConfigurationStore$Listener;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.common.collect.ImmutableList;

public final class TilesListenersList implements TileConfigurationStore$Listener {
    /**
     * Also serves as the lock for each broadcast, since a RemoteCallbackList allows only one
     * beginBroadcast/finishBroadcast pair at a time.
     */
    public final RemoteCallbackList listeners = new RemoteCallbackList();

    @Override
    public final void onJoviTileProviderUpdated(TileInstanceConfig tileInstanceConfig) {
        synchronized (this.listeners) {
            int beginBroadcast = this.listeners.beginBroadcast();
            while (true) {
                // Counts down from the snapshot size: with three callbacks, indices 2, 1 and 0 are
                // visited and the loop exits when the counter reaches 0.
                int i = beginBroadcast - 1;
                if (beginBroadcast <= 0) {
                    break;
                }
                try {
                    ((TilesApiListener)this.listeners.getBroadcastItem(i)).onJoviTileProviderUpdated(tileInstanceConfig);
                } catch (RemoteException e) {
                    // A failed remote call is only logged, so one failing client does not stop
                    // delivery to the rest.
                    LogUtil.logE("TilesListenersList", (Throwable) e, "Failed to call onJoviTileProviderUpdated");
                }
                beginBroadcast = i;
            }
            // Must follow every beginBroadcast, or the next broadcast on this list would fail.
            this.listeners.finishBroadcast();
        }
    }

    @Override
    public final void onVisibleTilesUpdated(ImmutableList immutableList, boolean z) {
        Trace.beginSection("TilesListenersList.onVisibleTilesUpdated");
        // z only changes the wording of this log line; listeners receive the tile list alone.
        LogUtil.logV("TilesListenersList", "Notify SysUi that %d tiles are visible, and it %s the first load.", new Object[]{Integer.valueOf(immutableList.size()), true != z ? "is not" : "is"});
        synchronized (this.listeners) {
            int beginBroadcast = this.listeners.beginBroadcast();
            while (true) {
                int i = beginBroadcast - 1;
                if (beginBroadcast <= 0) {
                    break;
                }
                try {
                    ((TilesApiListener)this.listeners.getBroadcastItem(i)).onVisibleTilesUpdated(immutableList);
                } catch (RemoteException e) {
                    LogUtil.logE("TilesListenersList", (Throwable) e, "Failed to call onVisibleTilesUpdated");
                }
                beginBroadcast = i;
            }
            this.listeners.finishBroadcast();
        }
        Trace.endSection();
    }

    public final int getListenersCount() {
        return this.listeners.getRegisteredCallbackCount();
    }
}
