/*
 * Supplies all watch faces or favorites through a callback that gets the list and current index,
 * reports the current face, and adds, removes or promotes favorites.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

public interface WatchFaceRepository {

  void addToFavorites(WatchFaceInfo watchFaceInfo);

  void fetchFavorites(WatchFaceRepository$WatchFacesAvailableCallback watchFacesAvailableCallback);

  void fetchWatchFaces(WatchFaceRepository$WatchFacesAvailableCallback watchFacesAvailableCallback);

  WatchFaceInfo getCurrentWatchFace();

  void promoteFavorite(WatchFaceInfo watchFaceInfo);

  void removeFromFavorites(WatchFaceInfo watchFaceInfo);
}
