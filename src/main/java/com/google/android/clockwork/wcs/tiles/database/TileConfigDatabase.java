package com.google.android.clockwork.wcs.tiles.database;

import unnamed.BaseDatabase;

/**
 * Database for tile configs and screenshots, with one DAO accessor per table.
 */
public abstract class TileConfigDatabase extends BaseDatabase {

  public abstract TileConfigDao configDao();

  public abstract TileScreenshotDao screenshotDao();
}
