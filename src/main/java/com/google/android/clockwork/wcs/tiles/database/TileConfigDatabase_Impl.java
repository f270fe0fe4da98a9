package com.google.android.clockwork.wcs.tiles.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppLocalesHelper;
import unnamed.ApiKey;
import unnamed.DatabaseOpenHelper;
import unnamed.InvalidationTracker;
import unnamed.OpenHelperCallback;
import unnamed.OpenHelperConfig;
import unnamed.PickerComponents;
import unnamed.SqliteConfigBuilder;
import unnamed.TileConfigDaoImpl;
import unnamed.TileScreenshotDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TileConfigDatabase_Impl extends TileConfigDatabase {
  // Volatile, so the unlocked fast-path reads in the accessors see a fully built DAO.
  private volatile TileConfigDao _tileConfigDao;

  private volatile TileScreenshotDao _tileScreenshotDao;

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(TileConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TileScreenshotDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  protected final DatabaseOpenHelper createOpenHelper(PickerComponents context) {
    final OpenHelperConfig _openHelperConfig = new OpenHelperConfig(context, new OpenHelperCallback(this), "986213fc687cc1b06a2aa757beb0eb97", "ca9611bd112407749052977ec147caf5");
    final SqliteConfigBuilder _sqliteConfigBuilder = ApiKey.newSqliteConfigBuilder((Context) context.context);
    // The database file name comes from the supplied configuration, not from this class.
    _sqliteConfigBuilder.name = context.name;
    _sqliteConfigBuilder.callback = _openHelperConfig;
    final DatabaseOpenHelper _helper = AppLocalesHelper.createAsv(_sqliteConfigBuilder.build());
    return _helper;
  }

  @Override
  public final TileConfigDao configDao() {
    // Double-checked lazy init. The unlocked check skips the lock once the DAO exists, and the
    // second check under the lock stops two threads from creating two instances.
    if (_tileConfigDao != null) {
      return _tileConfigDao;
    }
    synchronized (this) {
      if (_tileConfigDao == null) {
        _tileConfigDao = new TileConfigDaoImpl(this);
      }
      return _tileConfigDao;
    }
  }

  @Override
  public final TileScreenshotDao screenshotDao() {
    // Same double-checked pattern as configDao.
    if (_tileScreenshotDao != null) {
      return _tileScreenshotDao;
    }
    synchronized (this) {
      if (_tileScreenshotDao == null) {
        _tileScreenshotDao = new TileScreenshotDaoImpl(this);
      }
      return _tileScreenshotDao;
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // Only these two tables are tracked, and there are no shadow tables or views. A table left out
    // here gets no invalidation tracking.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tile_config","tile_screenshot");
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations are defined, so the list is always empty.
    List list = new ArrayList<>();
    return list;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }
}
