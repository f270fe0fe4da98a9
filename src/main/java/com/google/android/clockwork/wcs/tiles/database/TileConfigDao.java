/*
 * Data access contract for tile configs that declares one operation, deleteAll, which
 * TileConfigDao_Impl runs as DELETE FROM tile_config.
 */
package com.google.android.clockwork.wcs.tiles.database;

public interface TileConfigDao {
  
  void deleteAll();
}
