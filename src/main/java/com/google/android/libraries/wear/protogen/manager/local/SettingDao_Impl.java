package com.google.android.libraries.wear.protogen.manager.local;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class SettingDao_Impl implements SettingDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter boolSettingInsertionAdapter;

  public final EntityInsertionAdapter intSettingInsertionAdapter;

  /**
   * Both adapters are built on this same database, so their inserts can run inside transactions
   * begun on db.
   */
  public SettingDao_Impl(RoomDatabase db) {
    this.db = db;
    this.boolSettingInsertionAdapter = new BoolSettingInsertionAdapter(db);
    this.intSettingInsertionAdapter = new IntSettingInsertionAdapter(db);
  }
}
