/*
 * Concrete database for the tile_config and tile_screenshot tables. createOpenHelper plugs a
 * RoomOpenHelper, built with a TileConfigDatabaseDelegate over this instance, into the helper
 * factory from the configuration. createInvalidationTracker decides which tables are watched. Each
 * DAO getter builds its DAO over this database at most once and caches it, so all callers share
 * the same DAO objects. clearAllTables empties both tables inside one transaction.
 */
package com.google.android.clockwork.wcs.tiles.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TileConfigDatabaseDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TileConfigDatabase_Impl extends TileConfigDatabase {
  // Cached DAO, built on first request by configDao; volatile so that the unlocked null check in
  // the getter sees a fully constructed object published by another thread.
  private volatile TileConfigDao _tileConfigDao;

  private volatile TileScreenshotDao _tileScreenshotDao;

  // Maps each DAO class to the type converters it needs; both lists are empty, so no converter
  // classes are required.
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(TileConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TileScreenshotDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration context) {
    final RoomOpenHelper _openHelperConfig = new RoomOpenHelper(context, new TileConfigDatabaseDelegate(this), "986213fc687cc1b06a2aa757beb0eb97", "ca9611bd112407749052977ec147caf5");
    // The helper configuration takes its name and context from the database configuration and its
    // callback from the RoomOpenHelper, so creation and open events go through the delegate.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(context.context);
    _sqliteConfigBuilder.name(context.name);
    _sqliteConfigBuilder.callback(_openHelperConfig);
    // The factory supplied in the configuration builds the actual SQLite helper from the settings
    // above.
    final SupportSQLiteOpenHelper _helper = context.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    return _helper;
  }

  @Override
  public final void clearAllTables() {
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction: if either statement throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so the tables are never left half cleared.
    beginTransaction();
    try {
      db.execSQL("DELETE FROM `tile_config`");
      db.execSQL("DELETE FROM `tile_screenshot`");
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
  public final TileConfigDao configDao() {
    // Double-checked locking: the fast path returns the cached DAO without taking the lock, and
    // the second check inside the lock stops two racing threads from each creating one.
    if (_tileConfigDao != null) {
      return _tileConfigDao;
    }
    synchronized (this) {
      if (_tileConfigDao == null) {
        _tileConfigDao = new TileConfigDao_Impl(this);
      }
      return _tileConfigDao;
    }
  }

  @Override
  public final TileScreenshotDao screenshotDao() {
    // Same pattern as configDao, guarded by the same lock on this database object.
    if (_tileScreenshotDao != null) {
      return _tileScreenshotDao;
    }
    synchronized (this) {
      if (_tileScreenshotDao == null) {
        _tileScreenshotDao = new TileScreenshotDao_Impl(this);
      }
      return _tileScreenshotDao;
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // Only these two tables are tracked, and there are no shadow tables or views. A table left out
    // here gets no invalidation tracking; the empty maps are never passed on.
    return new InvalidationTracker(this, "tile_config","tile_screenshot");
  }

  // No auto-migrations are defined, so a new empty list is returned whatever specs are passed in.
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    List list = new ArrayList<>();
    return list;
  }

  // No auto-migration specs are required; a new empty set is returned on each call.
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }
}
