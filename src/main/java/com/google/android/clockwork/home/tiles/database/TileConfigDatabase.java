package com.google.android.clockwork.home.tiles.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDao;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;

/** Room database that manages tiles. */
public abstract class TileConfigDatabase extends RoomDatabase {
  /** One database per process, in the file "tile_config_db" (the same schema as the wcs copy). */
  public static final LazyContextSupplier<TileConfigDatabase> INSTANCE =
      new LazyContextSupplier<>(
          context -> Room.databaseBuilder(context, TileConfigDatabase.class, "tile_config_db").build(),
          "TileConfigDatabase");

  /**
   * Implemented in TileConfigDatabase_Impl, which creates each DAO once and reuses it.
   */
  public abstract TileConfigDao getTileConfigDao();

  public abstract TileScreenshotDao getTileScreenshotDao();
}
