/*
 * Keeps the remote favorites listeners and pushes each favorite update to every one of them.
 */
package com.google.android.clockwork.wcs.service.watchfacepicker;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceFavoritesApiListener;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;

public final class WcsWatchFaceFavoritesListener {
    public final RemoteCallbackList listenerList = new RemoteCallbackList();

    public final void onFavoriteUpdated(WatchFaceFavoriteInfo watchFaceFavoriteInfo) {
        // Locking on the list keeps broadcasts from overlapping, because RemoteCallbackList allows
        // only one beginBroadcast/finishBroadcast pair at a time.
        synchronized (this.listenerList) {
            int beginBroadcast = this.listenerList.beginBroadcast();
            // Walks indices down from count-1, so 3 listeners are called at 2, 1, then 0. A
            // RemoteException from one listener is logged and the rest are still notified.
            while (beginBroadcast > 0) {
                beginBroadcast--;
                try {
                    ((WatchFaceFavoritesApiListener) this.listenerList.getBroadcastItem(beginBroadcast)).onFavoriteUpdated(watchFaceFavoriteInfo);
                } catch (RemoteException unused) {
                    LogUtil.logE("WcsWfFavoritesListener", "Failed to notify the favorite update to WCS client.");
                }
            }
            // Must follow every beginBroadcast, or the next broadcast fails.
            this.listenerList.finishBroadcast();
        }
    }

    final int getApiListenerCount() {
        return this.listenerList.getRegisteredCallbackCount();
    }
}
