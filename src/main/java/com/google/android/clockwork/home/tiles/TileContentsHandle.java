package com.google.android.clockwork.home.tiles;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/** Allows interactions with the views returned by the Tile. */
public interface TileContentsHandle {

  /**
   * Returns the internal container of the tile.
   *
   * @return the internal container of the tile.
   */
  ViewGroup getContainer();

  /** Returns the default Tile icon. */
  Drawable getTileIcon();
}
