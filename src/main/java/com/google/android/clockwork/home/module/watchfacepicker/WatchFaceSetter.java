/*
 * Holds a CurrentWatchFaceManager for other code to use; the reference is stored as given, without
 * a null check.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;

public final class WatchFaceSetter {
  public final CurrentWatchFaceManager watchFaceManager;

  public WatchFaceSetter(CurrentWatchFaceManager currentWatchFaceManager) {
    watchFaceManager = currentWatchFaceManager;
  }
}
