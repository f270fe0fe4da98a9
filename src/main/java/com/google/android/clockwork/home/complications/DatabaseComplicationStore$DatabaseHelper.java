/*
 * Creates and migrates the SQLite schema for the complications table. onCreate builds the current
 * table in one statement, while onUpgrade steps through every version after the stored one up to
 * newVersion and applies each step's changes in order.
 */
package com.google.android.clockwork.home.complications;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Database helper class. */
public final class DatabaseComplicationStore$DatabaseHelper extends SQLiteOpenHelper {
  private static final String DATABASE_NAME = "complications.db";
  /**
   * Raising this makes SQLiteOpenHelper run onUpgrade on existing databases, so each new version
   * needs a matching case there and matching columns in CREATE_TABLE_COMPLICATIONS.
   */
  private static final int DATABASE_VERSION = 2;

  private static final String CREATE_TABLE_COMPLICATIONS = String.format(
      "CREATE TABLE %s "
          + " (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER,"
          + "%s TEXT,%s TEXT,%s INTEGER,%s INTEGER NOT NULL DEFAULT 1)",
      "complications",
      "complication_id",
      "watch_face_complication_id",
      "watch_face_component",
      "provider",
      "type",
      "set_by_user");

  public DatabaseComplicationStore$DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(CREATE_TABLE_COMPLICATIONS);
  }

  /** Applies the schema changes of every version after {@code oldVersion}. */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    for (int version = oldVersion + 1; version <= newVersion; ++version) {
      switch (version) {
        // The new set_by_user column defaults to 1, so every row that existed before the upgrade
        // counts as set by the user. Rows of type 1 are then rewritten to type 2.
        case 2:
          db.execSQL(
              "ALTER TABLE " + "complications"
                  + " ADD "
                  + "set_by_user"
                  + " INTEGER NOT NULL DEFAULT 1");
          db.execSQL("UPDATE " + "complications" +
                  " SET " + "type" + " = 2" +
                  " WHERE " + "type" + " = 1");
          break;
        default:
      }
    }
  }
}
