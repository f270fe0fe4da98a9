package com.google.android.clockwork.home.tiles;

import com.google.android.clockwork.home.module.tiles.TilesManager;

/** Holds the tiles manager whose UI callbacks are notified of taps on a tile. */
public final class TileContainerFrameLayout$TapReceivedListener {
  /**
   * Read on each tap to reach the current UI callbacks, which may be null.
   */
  public final TilesManager manager;

  public TileContainerFrameLayout$TapReceivedListener(TilesManager manager) {
    this.manager = manager;
  }
}
