package com.google.android.clockwork.common.localedition.feedback.database;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.CrashDao;
import unnamed.CrashDaoImpl;
import unnamed.CrashDatabaseDelegate;
import unnamed.DatabaseConfig;
import unnamed.HelperConfig;
import unnamed.HelperConfigBuilder;
import unnamed.OpenCallback;
import unnamed.OpenHelper;
import unnamed.OpenHelperFactory;
import unnamed.TableChangeTracker;

public final class CrashDatabase_Impl extends CrashDatabase {
  private volatile CrashDao _crashDao;

  @Override
  protected final TableChangeTracker createInvalidationTracker() {
    HashMap shadowTablesMap = new HashMap<>(0);

    HashMap viewTables = new HashMap<>(0);

    // Only the CrashEntity table is tracked for changes; the empty view map is never passed on.
    return new TableChangeTracker(this, shadowTablesMap, "CrashEntity");
  }

  @Override
  protected final Map getRequiredTypeConverters() {
    HashMap typeConverterMap = new HashMap<>();

    // CrashDao needs no type converters, so it maps to an empty list.
    typeConverterMap.put(CrashDao.class, Collections.emptyList());
    return typeConverterMap;
  }

  @Override
  protected final OpenHelper createOpenHelper(DatabaseConfig configuration) {

    OpenCallback openCallback = new OpenCallback(configuration, new CrashDatabaseDelegate(this), "aa63c194d6ee3d4107e022a97da71d5f", "46c3bde26f773923d93dcd60d375d01d");

    HelperConfigBuilder sqliteConfigBuilder = HelperConfig.builder(configuration.context);
        sqliteConfigBuilder.name = configuration.name;
        sqliteConfigBuilder.callback = openCallback;

    return OpenHelperFactory.create(sqliteConfigBuilder.build());
  }

  @Override
  public final CrashDao crashDao() {
    // Double-checked locking. The volatile field lets the fast path skip the lock, and the second
    // null check inside the lock keeps one CrashDaoImpl per database.
    if (_crashDao != null) {
      return _crashDao;
    } else {
      synchronized(this) {
        if(_crashDao == null) {
          _crashDao = new CrashDaoImpl(this);
        }
        return _crashDao;
      }
    }
  }
}
