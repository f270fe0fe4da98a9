package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;

/**
 * Operations for reading or setting the current watch face.
 */
public interface CurrentWatchFaceManager {

  /** Returns the fallback for the current watchface when none has been set yet. */
  ComponentName getFallbackWatchFaceComponent();

  /** Returns the component name for the current watchface. */
  ComponentName getCurrentWatchFaceComponent();

  /**
   * Prepares to change the current watchface.  Use {@link
   * CurrentWatchFaceManager$SetCurrentWatchFaceConfig#submit} to actually make the change.
   */
  CurrentWatchFaceManager$SetCurrentWatchFaceConfig configureCurrentWatchFace(ComponentName name);

  /**
   * Registers a listener for watch face changes. Pass the same instance to removeListener to stop
   * it.
   */
  void addListener(CurrentWatchFaceManager$WatchFaceChangeListener listener);

  /**
   * Undoes addListener for that same listener instance.
   */
  void removeListener(CurrentWatchFaceManager$WatchFaceChangeListener listener);
}
