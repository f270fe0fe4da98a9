/*
 * Holds the current watch face manager passed in at construction and defines no other behavior.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;

public final class WatchFaceSetter {
  public final CurrentWatchFaceManager mWatchFaceManager;

  public WatchFaceSetter(CurrentWatchFaceManager watchFaceManager) {
    this.mWatchFaceManager = watchFaceManager;
  }
}
