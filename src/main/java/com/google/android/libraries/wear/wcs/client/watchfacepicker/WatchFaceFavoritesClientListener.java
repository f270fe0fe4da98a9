package com.google.android.libraries.wear.wcs.client.watchfacepicker;

import com.google.common.collect.ImmutableList;

import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;


/** Clients should implement {@link WatchFaceFavoritesClientListener} to receive favorites events. */
public interface WatchFaceFavoritesClientListener {
    /** Called when disconnected from the service. */
    void onDisconnected();

    /** Called when favorite has been added. */
    void onFavoriteAdded(WatchFaceFavoriteInfo favoriteInfo);

    /** Called when favorite has been removed. */
    void onFavoriteRemoved(int favoriteId);

    /** Called when favorite updates. */
    void onFavoriteUpdated(WatchFaceFavoriteInfo favoriteInfo);

    /** Called when favorite order has been changed. */
    void onOrderChanged(ImmutableList<WatchFaceFavoriteInfo> favoritesInOrder);
}
