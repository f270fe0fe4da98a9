/*
 * Wraps another repository for retail mode. The current watch face and the full catalog pass
 * through unchanged, and favorites are filtered to faces available in retail mode. The three
 * favorite-editing methods have empty bodies, so favorites cannot be changed through this wrapper.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

public final class RetailWatchFaceRepository implements WatchFaceRepository {
    private final WatchFaceRepository repository;

    public RetailWatchFaceRepository(WatchFaceRepository repository) {
        this.repository = repository;
    }

    @Override
    public final WatchFaceInfo getCurrentWatchFace() {
        return this.repository.getCurrentWatchFace();
    }

    @Override
    public final void fetchWatchFaces(WatchFaceRepository$WatchFacesAvailableCallback callback) {
        // Unlike the favorites, the full list is passed through without filtering.
        this.repository.fetchWatchFaces(callback);
    }

    @Override
    public final void fetchFavorites(WatchFaceRepository$WatchFacesAvailableCallback callback) {
        this.repository.fetchFavorites(new RetailWatchFaceRepository$1(callback));
    }

    @Override
    public final void promoteFavorite(WatchFaceInfo info) {
    }

    @Override
    public final void addToFavorites(WatchFaceInfo info) {
    }

    @Override
    public final void removeFromFavorites(WatchFaceInfo info) {
    }
}
