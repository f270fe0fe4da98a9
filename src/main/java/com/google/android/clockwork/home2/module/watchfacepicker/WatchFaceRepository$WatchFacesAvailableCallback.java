/*
 * Receives a list of watch faces and the index of the selected one.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import java.util.List;

public interface WatchFaceRepository$WatchFacesAvailableCallback {
  void onWatchFacesAvailable(List watches, int selectedIndex);
}
