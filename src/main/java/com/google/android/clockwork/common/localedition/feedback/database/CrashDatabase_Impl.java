/*
 * Concrete Room database for the crash store. It builds the SQLite open helper around a
 * CrashDatabaseDelegate, watches the CrashEntity table for changes, wipes that table on request
 * and lazily creates one shared CrashDao_Impl. Room calls createOpenHelper and
 * createInvalidationTracker while setting the database up, and crashDao may be called from any
 * thread.
 */
package com.google.android.clockwork.common.localedition.feedback.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.CrashDatabaseDelegate;

public final class CrashDatabase_Impl extends CrashDatabase {
  private volatile CrashDao _crashDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    HashMap shadowTablesMap = new HashMap<>(0);

    HashMap viewTables = new HashMap<>(0);

    // Only CrashEntity is watched, so observers hear about changes to that table alone.
    return new InvalidationTracker(this, "CrashEntity");
  }

  protected final Map getRequiredTypeConverters() {
    HashMap typeConverterMap = new HashMap<>();

    // CrashDao needs no type converters, hence the empty list.
    typeConverterMap.put(CrashDao.class, Collections.emptyList());
    return typeConverterMap;
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {

    // On open, RoomOpenHelper checks the schema identity stored in the file against these hashes
    // before handing the database to the delegate.
    RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new CrashDatabaseDelegate(this), "aa63c194d6ee3d4107e022a97da71d5f", "46c3bde26f773923d93dcd60d375d01d");

    SupportSQLiteOpenHelper.Configuration.Builder sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        sqliteConfigBuilder.name(configuration.name);
        sqliteConfigBuilder.callback(openCallback);

    return configuration.sqliteOpenHelperFactory.create(sqliteConfigBuilder.build());
  }

  @Override
  public final void clearAllTables() {
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    // The delete runs in a transaction. If execSQL throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back, so the table is left as it was.
    beginTransaction();
    try {
      db.execSQL("DELETE FROM `CrashEntity`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  /** Keeps the opened database and starts the invalidation tracker on it, for the open delegate. */
  public final void onDatabaseOpened(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public final CrashDao crashDao() {
    // Double-checked locking. The volatile field lets the fast path skip the lock, and the second
    // null check inside the lock keeps one CrashDao_Impl per database.
    if (_crashDao != null) {
      return _crashDao;
    } else {
      synchronized(this) {
        if(_crashDao == null) {
          _crashDao = new CrashDao_Impl(this);
        }
        return _crashDao;
      }
    }
  }
}
