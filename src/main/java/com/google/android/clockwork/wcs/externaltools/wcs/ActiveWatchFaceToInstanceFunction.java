/*
 * Singleton Guava Function that turns an ActiveWatchFace into a WatchFaceInstance carrying that
 * face's family component and favorite ID.
 */
package com.google.android.clockwork.wcs.externaltools.wcs;

import com.google.android.clockwork.wcs.externaltools.WatchFaceSurfaceController$WatchFaceInstance;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace;
import com.google.common.base.Function;

public enum ActiveWatchFaceToInstanceFunction
    implements Function<ActiveWatchFace, WatchFaceSurfaceController$WatchFaceInstance> {
  INSTANCE;

  @Override
  public WatchFaceSurfaceController$WatchFaceInstance apply(ActiveWatchFace watchFace) {
    // Uses the two-argument factory, so every instance built here has a favorite ID present.
    return WatchFaceSurfaceController$WatchFaceInstance.create(
        watchFace.getWatchFaceFamilyComponent(), watchFace.getFavoriteId());
  }
}
