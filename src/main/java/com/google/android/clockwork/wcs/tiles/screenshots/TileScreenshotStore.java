package com.google.android.clockwork.wcs.tiles.screenshots;

/** Stores and manages screenshots of Tiles. */
public interface TileScreenshotStore {

}
