/*
 * AsyncFunction that asks the active watch face facade, reached through the controller, to switch
 * to the favorite given as input.
 */
package com.google.android.clockwork.wcs.externaltools.wcs;

import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class SwitchToFavoriteFunction implements AsyncFunction<WatchFaceFavoriteInfo, Boolean> {
  private final WcsWatchFaceSurfaceController controller;

  public SwitchToFavoriteFunction(WcsWatchFaceSurfaceController controller) {
    this.controller = controller;
  }

  @Override
  public ListenableFuture<Boolean> apply(WatchFaceFavoriteInfo input) throws Exception {
    // Only the favorite's id() is passed on, and the facade's future is returned as is. The Lazy
    // is resolved at this call, not when the function is built.
    return controller.activeWatchFaceFacade.get().switchToFavorite(input.id());
  }
}
