/*
 * Receives the list of watch faces and the index of the current face within it.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.List;

public interface WatchFaceRepository$WatchFacesAvailableCallback {
  void onWatchFacesAvailable(List<WatchFaceInfo> facesInfo, int currentWatchIndex);
}
