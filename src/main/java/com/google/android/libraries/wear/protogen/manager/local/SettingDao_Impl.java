/*
 * Implements SettingDao over a Room database with two tables, int_setting and bool_setting, each
 * keyed by a path string and holding a value. Reads bind the path into a pooled RoomSQLiteQuery
 * and hand it to a query callable that returns the first row's value or null and then releases the
 * statement. Writes hand the setting to an insert callable that runs the matching insertion
 * adapter inside a transaction. The callables reach the database and both adapters through this
 * object's public fields.
 */
package com.google.android.libraries.wear.protogen.manager.local;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class SettingDao_Impl implements SettingDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter boolSettingInsertionAdapter;

  public final EntityInsertionAdapter intSettingInsertionAdapter;

  /**
   * Both insertion adapters are built on the same database that the read queries use.
   */
  public SettingDao_Impl(RoomDatabase db) {
    this.db = db;
    this.boolSettingInsertionAdapter = new BoolSettingInsertionAdapter(db);
    this.intSettingInsertionAdapter = new IntSettingInsertionAdapter(db);
  }

  // Each call runs on the caller's thread and returns its result at once, without suspending.
  @Override
  public Object getInt(String path, Continuation<? super Integer> continuation) {
    // The query takes one argument, the path; IntSettingQueryCallable releases the statement back
    // to the pool after reading.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT value FROM int_setting WHERE path = ?", 1);
    statement.bindString(1, path);
    return new IntSettingQueryCallable(this, statement).call();
  }

  @Override
  public Object getBool(String path, Continuation<? super Boolean> continuation) {
    // Same path lookup against bool_setting; the callable turns the stored integer into a Boolean.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT value FROM bool_setting WHERE path = ?", 1);
    statement.bindString(1, path);
    return new BoolSettingQueryCallable(this, statement).call();
  }

  @Override
  public Object write(IntSetting setting, Continuation<? super Unit> continuation) {
    // Returns Unit once the transaction has ended.
    return new InsertIntSettingCallable(this, setting).call();
  }

  @Override
  public Object write(BoolSetting setting, Continuation<? super Unit> continuation) {
    return new InsertBoolSettingCallable(this, setting).call();
  }
}
