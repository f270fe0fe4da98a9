/*
 * Room-backed TileScreenshotDao bound to one RoomDatabase. The constructor prepares an insertion
 * adapter that upserts a TileScreenshotEntity into tile_screenshot. It also prepares a shared
 * statement that deletes rows by asset key. Both are public fields, and whoever acquires the
 * delete statement must bind the key as argument 1.
 */
package com.google.android.clockwork.wcs.tiles.database;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.arch.persistence.db.SupportSQLiteStatement;

public final class TileScreenshotDao_Impl implements TileScreenshotDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfTileScreenshotEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByAssetKey;

  public TileScreenshotDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfTileScreenshotEntity = new EntityInsertionAdapter(db) {
      @Override
      public final void bind(SupportSQLiteStatement stmt, Object o) {
        TileScreenshotEntity value = (TileScreenshotEntity) o;
        // assetKey and timestamp are bound as they are; each of the three optional strings is
        // checked so that a null value is stored as SQL NULL through bindNull.
        stmt.bindString(1, value.getAssetKey());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getLocale() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocale());
        }
        if (value.getHomeVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHomeVersion());
        }
        if (value.getPackageVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageVersion());
        }
      }
      @Override
      public final String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key replace the old row
        // instead of failing, unlike the tile_config insert.
        return "INSERT OR REPLACE INTO `tile_screenshot` (`asset_key`,`timestamp`,`locale`,"
            + "`home_version`,`package_version`) VALUES (?,?,?,?,?)";
      }
    };

    this.__preparedStmtOfDeleteByAssetKey = new SharedSQLiteStatement(db) {
      @Override
      public final String createQuery() {
        // The placeholder must be bound after acquire and before the statement runs.
        final String _query = "DELETE FROM tile_screenshot WHERE asset_key = ?";
        return _query;
      }
    };
  }
}
