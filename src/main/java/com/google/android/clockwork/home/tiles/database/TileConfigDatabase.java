package com.google.android.clockwork.home.tiles.database;

import unnamed.LogTags;
import unnamed.Logger;
import unnamed.RoomDatabase;
import unnamed.TileConfigDao;
import unnamed.TileScreenshotDao;

/** Room database that manages tiles. */
public abstract class TileConfigDatabase extends RoomDatabase {
  public static final Logger logger = new Logger(LogTags.DEFAULT, "TileConfigDatabase");

  /**
   * Implemented in TileConfigDatabase_Impl, which creates each DAO once and reuses it.
   */
  public abstract TileConfigDao getTileConfigDao();

  public abstract TileScreenshotDao getTileScreenshotDao();
}
