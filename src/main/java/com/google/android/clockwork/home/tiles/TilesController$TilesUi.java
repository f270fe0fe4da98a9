/*
 * Tile UI backed by a TilesManager: it moves the manager's view pager and builds tap-aware
 * containers that report back to the same manager.
 */
package com.google.android.clockwork.home.tiles;

import android.view.ViewGroup;

import com.google.android.clockwork.home.module.tiles.TilesManager;

public final class TilesController$TilesUi implements TilesController$TileUi {
    public final TilesManager tilesManager;

    public TilesController$TilesUi(TilesManager tilesManager) {
        this.tilesManager = tilesManager;
    }

    public final void setCurrentTile(int position) {
        // false jumps straight to the page without a scroll animation.
        this.tilesManager.viewPager.setCurrentItem(position, false);
    }

    @Override
    public final ViewGroup createContainer() {
        return new TileContainerFrameLayout(this.tilesManager.context, new TileContainerFrameLayout$TapReceivedListener(this.tilesManager));
    }
}
