/*
 * Adapts the tiles controller to a ViewPager, with the page count taken from the controller. Each
 * page is the container view of the handle that the controller returns for that position and tiles
 * UI. That container is added to the pager when the page is instantiated and removed when it is
 * destroyed.
 */
package com.google.android.clockwork.home.module.tiles;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.tiles.TileContents;
import com.google.android.clockwork.home.tiles.TileContentsHandle;
import com.google.android.clockwork.home.tiles.TilesController;
import com.google.android.clockwork.home.tiles.TilesController$TilesUi;

public final class TilePagerAdapter extends PagerAdapter {
  /**
   * Both fields are public because TilePageIndicator reads them to fetch each tile's icon through
   * the same getHandle lookup used for the pages.
   */
  public final TilesController tilesController;
  public final TilesController$TilesUi tilesUi;

  public TilePagerAdapter(TilesController tilesController, TilesController$TilesUi tilesUi) {
    this.tilesController = tilesController;
    this.tilesUi = tilesUi;
  }

  @Override
  public final int getCount() {
    return tilesController.getTileCount();
  }

  @Override
  public final Object instantiateItem(final ViewGroup container, final int position) {
    // The returned handle is the page key that ViewPager later passes back to destroyItem and
    // isViewFromObject.
    final TileContentsHandle handle = tilesController.getHandle(position, tilesUi);

    container.addView(handle.getContainer());
    return handle;
  }

  @Override
  public final void destroyItem(final ViewGroup container, final int position, Object object) {
    // The handle is looked up again by position rather than taken from the object key, so removal
    // depends on what the controller maps to that position now.
    final TileContentsHandle handle = tilesController.getHandle(position, tilesUi);

    // The handle may no longer be available.
    if (handle != null) {
      container.removeView(handle.getContainer());
    }
  }

  @Override
  public final boolean isViewFromObject(final View view, final Object object) {
    // Only tile contents whose container is the given view match.
    return object instanceof TileContents && ((TileContents) object).container == view;
  }
}
