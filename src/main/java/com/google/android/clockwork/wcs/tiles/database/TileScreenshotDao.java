/*
 * Screenshot data access contract that declares no methods; TileScreenshotDao_Impl implements it.
 */
package com.google.android.clockwork.wcs.tiles.database;

public interface TileScreenshotDao {
}
