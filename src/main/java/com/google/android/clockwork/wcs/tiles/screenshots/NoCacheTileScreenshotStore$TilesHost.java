/*
 * Receives tile content callbacks from the tiles binder and forwards each one to
 * NoCacheTileScreenshotStore.updatePreview under the same request id. Plain RemoteViews and
 * outdated-time updates are passed as finished. TileData updates pass their own loading flag, so a
 * loading update keeps the request registered in the store.
 */
package com.google.android.clockwork.wcs.tiles.screenshots;

import android.widget.RemoteViews;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.tiles.ITilesHost$Stub;
import com.google.android.clockwork.tiles.TileData;

final class NoCacheTileScreenshotStore$TilesHost extends ITilesHost$Stub {
  final NoCacheTileScreenshotStore screenshotStore;

  @Override
  public final void updateRemoteViews(int id, RemoteViews result) {
    screenshotStore.updatePreview(id, result, false);
  }

  @Override
  public final void updateTileData(int id, TileData result) {
    RemoteViews remoteViews = result.getRemoteViews();
    // TileData without views is logged and dropped, and updatePreview is not called, so the
    // request stays pending.
    if (remoteViews == null) {
      LogUtil.logE("NoCacheTSStore",
          new StringBuilder(35).append("Failed to get views for ").append(id).toString());
      return;
    }
    screenshotStore.updatePreview(id, remoteViews, result.isLoading());
  }

  @Override
  public final void updateWithOutdatedTime(int id, RemoteViews result, long freshFor) {
    // freshFor is ignored; only the views matter for a screenshot.
    screenshotStore.updatePreview(id, result, false);
  }

  public NoCacheTileScreenshotStore$TilesHost(NoCacheTileScreenshotStore store) {
    super();
    screenshotStore = store;
  }
}
