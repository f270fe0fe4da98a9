/*
 * Guava Function that ignores its Void input and returns a WatchFaceInstance for the component
 * name fixed at construction.
 */
package com.google.android.clockwork.wcs.externaltools.wcs;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.externaltools.WatchFaceSurfaceController$WatchFaceInstance;
import com.google.common.base.Function;

public final class CreateWatchFaceInstanceFunction
    implements Function<Void, WatchFaceSurfaceController$WatchFaceInstance> {
  private final ComponentName componentName;

  public CreateWatchFaceInstanceFunction(ComponentName componentName) {
    this.componentName = componentName;
  }

  @Override
  public WatchFaceSurfaceController$WatchFaceInstance apply(Void input) {
    // The one-argument factory leaves favoriteId empty, so favoriteIdOrEmpty on this result yields
    // the empty string.
    return WatchFaceSurfaceController$WatchFaceInstance.create(componentName);
  }
}
