/*
 * Room database for tile configuration and tile screenshot data. The INSTANCE supplier builds it
 * with Room.databaseBuilder whenever it needs an instance. TileConfigDatabase_Impl is the concrete
 * subclass that implements the two abstract DAO getters.
 */
package com.google.android.clockwork.wcs.tiles.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

public abstract class TileConfigDatabase extends RoomDatabase {
  /** One database per process, in the file "tile_config_db". */
  public static final LazyContextSupplier<TileConfigDatabase> INSTANCE =
      new LazyContextSupplier<>(
          new LazyContextSupplier$InstanceCreator<TileConfigDatabase>() {
            @Override
            public TileConfigDatabase createNewInstance(Context context) {
              // build() only creates the database object; Room opens the file on first use.
              return Room.databaseBuilder(context, TileConfigDatabase.class, "tile_config_db")
                  .build();
            }
          },
          "TileConfigDatabase");

  public abstract TileConfigDao configDao();

  public abstract TileScreenshotDao screenshotDao();
}
