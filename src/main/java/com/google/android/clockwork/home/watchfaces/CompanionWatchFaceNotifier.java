package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

import java.util.Set;

/** Interface for noting the existence / availability of watch faces to the companion. */
public interface CompanionWatchFaceNotifier {
  /**
   * Updates the current watch face on the companion.
   *
   * @param name The component name of the watch face.
   */
  void updateCurrentWatchFaceDataItem(ComponentName name);

  /**
   * Adds a watch face to the list of visible watch faces.
   *
   * @param watchFaceInfo Information about the watch face.
   * @param configActivityName The name of the watch face configuration activity.
   * @param bitmap The preview image of the watch face.
   */
  void addVisibleWatchFace(WatchFaceInfo watchFaceInfo, String configActivityName, Drawable bitmap);

  /**
   * @return The full list of watch faces available on the device, blocking. The calling thread
   * should never be the main thread!
   */
  Set getLocalWatchFaces();

  /**
   * Deletes the watch face info for a particular component name.
   *
   * @param componentName The component name of the watch face to delete.
   */
  void deleteWatchFaceInfo(ComponentName componentName);
}
