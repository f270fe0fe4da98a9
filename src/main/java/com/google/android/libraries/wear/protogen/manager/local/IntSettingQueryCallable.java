/*
 * Runs a prepared single-value query on the DAO's database and returns the first row's first
 * column as an Integer, or null when no row matches or the column is NULL.
 */
package com.google.android.libraries.wear.protogen.manager.local;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.concurrent.Callable;

final class IntSettingQueryCallable implements Callable<Integer> {
  final RoomSQLiteQuery statement;

  final SettingDao_Impl dao;

  public IntSettingQueryCallable(SettingDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Integer call() {
    Cursor _cursor = dao.db.query(statement);
    try {
      Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
