/*
 * Declares watch face data operations: fetching all faces or the favorites, which reports through
 * the callback, reading the current face, and adding, removing and promoting favorites.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

public interface WatchFaceRepository {
  void addToFavorites(WatchFaceInfo watchFaceInfo);

  void fetchFavorites(WatchFaceRepository$WatchFacesAvailableCallback callback);

  void fetchWatchFaces(WatchFaceRepository$WatchFacesAvailableCallback callback);

  WatchFaceInfo getCurrentWatchFace();

  void promoteFavorite(WatchFaceInfo watchFaceInfo);

  void removeFromFavorites(WatchFaceInfo watchFaceInfo);
}
