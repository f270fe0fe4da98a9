/*
 * Turns a BoolSetting into one row of the bool_setting table for Room's insert path; an insert on
 * a key conflict replaces the older row, and the boolean is stored as the integer 1 or 0.
 */
package com.google.android.libraries.wear.protogen.manager.local;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import android.arch.persistence.db.SupportSQLiteStatement;

final class BoolSettingInsertionAdapter extends EntityInsertionAdapter {
  public BoolSettingInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `bool_setting`"
        + " (`path`,`value`)"
        + " VALUES"
        + " (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object object) {
    BoolSetting value = (BoolSetting) object;
    if (value.path == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.path);
    }
    boolean __boolResult = value.value;
    statement.bindLong(2, __boolResult ? 1 : 0);
  }
}
