/*
 * Describes one watch face to show, as a component name plus an optional favorite ID. The two
 * static factories decide whether the ID is present and return the AutoValue_ implementation
 * class. favoriteIdOrEmpty turns the ID into text: ID 7 gives "7", and no ID gives the empty
 * string.
 */
package com.google.android.clockwork.wcs.externaltools;

import android.content.ComponentName;

import java.util.Optional;

public abstract class WatchFaceSurfaceController$WatchFaceInstance {

  public static WatchFaceSurfaceController$WatchFaceInstance create(ComponentName componentName) {
    return new AutoValue_WatchFaceSurfaceController_WatchFaceInstance(
        componentName, Optional.empty());
  }

  public static WatchFaceSurfaceController$WatchFaceInstance create(
      ComponentName componentName, int favoriteId) {
    return new AutoValue_WatchFaceSurfaceController_WatchFaceInstance(
        componentName, Optional.of(favoriteId));
  }

  public abstract ComponentName componentName();

  public abstract Optional<Integer> favoriteId();

  public final String favoriteIdOrEmpty() {
    return favoriteId().isPresent() ? String.valueOf(favoriteId().get()) : "";
  }
}
