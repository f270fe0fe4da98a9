/*
 * Room-backed TileConfigDao bound to one RoomDatabase. The constructor prepares an insertion
 * adapter, held as a public field, that writes a TileConfigEntity into tile_config. It also
 * prepares a shared DELETE statement. deleteAll acquires that statement, runs it inside a
 * transaction and releases it afterwards.
 */
package com.google.android.clockwork.wcs.tiles.database;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.arch.persistence.db.SupportSQLiteStatement;

public final class TileConfigDao_Impl implements TileConfigDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfTileConfigEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TileConfigDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfTileConfigEntity = new EntityInsertionAdapter(db) {
      @Override
      public final void bind(SupportSQLiteStatement stmt, Object o) {
        TileConfigEntity value = (TileConfigEntity) o;
        // Bind indexes are 1-based and follow the column order in createQuery: id, package_name,
        // class_name, index.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPackageName());
        stmt.bindString(3, value.getClassName());
        stmt.bindLong(4, value.getIndex());
      }
      @Override
      public final String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement
        // instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `tile_config` (`id`,`package_name`,`class_name`,"
            + "`index`) VALUES (?,?,?,?)";
      }
    };

    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public final String createQuery() {
        final String _query = "DELETE FROM tile_config";
        return _query;
      }
    };
  }

  @Override
  public final void deleteAll() {
    // acquire returns a compiled statement that may be reused across calls, so it must be handed
    // back through release.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // endTransaction commits only if success was marked here; if executeUpdateDelete throws, the
      // delete is rolled back.
      this.__db.setTransactionSuccessful();
    } finally {
      // The finally block closes the transaction and releases the statement even when the delete
      // fails.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
