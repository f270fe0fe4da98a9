/*
 * Turns an IntSetting into one row of the int_setting table for Room's insert path; an insert on a
 * key conflict replaces the older row with the same key.
 */
package com.google.android.libraries.wear.protogen.manager.local;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import android.arch.persistence.db.SupportSQLiteStatement;

final class IntSettingInsertionAdapter extends EntityInsertionAdapter {
  public IntSettingInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `int_setting`"
        + " (`path`,`value`)"
        + " VALUES"
        + " (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object object) {
    IntSetting value = (IntSetting) object;
    if (value.path == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.path);
    }
    statement.bindLong(2, value.value);
  }
}
