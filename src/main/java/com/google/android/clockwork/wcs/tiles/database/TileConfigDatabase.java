package com.google.android.clockwork.wcs.tiles.database;

import android.arch.persistence.room.RoomDatabase;

/**
 * Database for tile configs and screenshots, with one DAO accessor per table.
 */
public abstract class TileConfigDatabase extends RoomDatabase {

  public abstract TileConfigDao configDao();

  public abstract TileScreenshotDao screenshotDao();
}
