package com.google.android.clockwork.wcs.complications.androidx;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.complications.WatchFaceId;

/** Implementation of {@link WatchFaceId} for the androidx-compat library. */
public abstract class AndroidxWatchFaceId implements WatchFaceId {
  /** Instantiates an instance of {@link AndroidxWatchFaceId}. */
  public static AndroidxWatchFaceId create(
      ComponentName watchFaceComponent, int watchFaceFavoriteId) {
    return new AutoValue_AndroidxWatchFaceId(watchFaceComponent, watchFaceFavoriteId);
  }

  /**
   * Selects the favorite whose stored configs apply. Equality also includes the watch face
   * component.
   */
  public abstract int watchFaceFavoriteId();
}
