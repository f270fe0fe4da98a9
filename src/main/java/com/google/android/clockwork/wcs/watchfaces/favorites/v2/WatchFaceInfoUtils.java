package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.graphics.drawable.Icon;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

/** Utility class that helps to extract information from {@code WatchFaceInfo}. */
final class WatchFaceInfoUtils {

  /** Returns the default preview {@code Icon}, built from the watch face's preview resource. */
  static Icon getDefaultPreviewIcon(WatchFaceInfo watchFaceInfo) {
    return Icon.createWithResource(
        watchFaceInfo.getComponent().getPackageName(),
        watchFaceInfo.getPreviewResId());
  }

  /**
   * True only when the reported SDK version is exactly 1. Any other value, including 0, gives
   * false.
   */
  static boolean isAndroidx(WatchFaceInfo watchFaceInfo) {
    return watchFaceInfo.getWatchFaceSdkVersion() == 1;
  }
}
