/*
 * Holds three Dagger Lazy dependencies for the watch face surface controller. The fields are
 * public, so helper functions such as SwitchToFavoriteFunction read the facade directly.
 */
package com.google.android.clockwork.wcs.externaltools.wcs;

import com.google.android.clockwork.wcs.externaltools.WatchFaceSurfaceController;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade;

import dagger.Lazy;

public final class WcsWatchFaceSurfaceController implements WatchFaceSurfaceController {
  public final Lazy favoritesRepo;
  public final Lazy<ActiveWatchFaceFacade> activeWatchFaceFacade;
  public final Lazy watchFaceHelper;

  /**
   * Each Lazy defers creating its dependency until its first get() call.
   */
  public WcsWatchFaceSurfaceController(
      Lazy<ActiveWatchFaceFacade> activeWatchFaceFacade,
      Lazy favoritesRepo,
      Lazy watchFaceHelper) {
    this.activeWatchFaceFacade = activeWatchFaceFacade;
    this.favoritesRepo = favoritesRepo;
    this.watchFaceHelper = watchFaceHelper;
  }
}
