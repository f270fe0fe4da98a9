/*
 * A Room open-helper delegate for a version 1 settings database with two tables, bool_setting and
 * int_setting. Each table stores a TEXT path as its primary key and an INTEGER value.
 * createAllTables creates both tables plus Room's master table with its identity hash.
 * dropAllTables removes both settings tables. validateMigration compares the tables it finds with
 * the expected TableInfo and throws IllegalStateException on the first mismatch. onOpen first
 * tells the database it has been opened and then consults its registered callbacks, as onCreate
 * and dropAllTables also do.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.google.android.libraries.wear.protogen.manager.local.SettingsDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SettingsDatabaseOpenCallback extends RoomOpenHelper.Delegate {
   final SettingsDatabase_Impl database;

   @Override
   protected final void onCreate(SupportSQLiteDatabase db) {
      List callbacks = this.database.callbacks();
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();
         if(iterator.hasNext()) {
            RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
            // Any registered callback fails here.
            throw null;
         }
      }
   }

   @Override
   protected final void createAllTables(SupportSQLiteDatabase db) {
      // Booleans are stored as INTEGER, and the path primary key keeps at most one row per setting
      // path in each table.
      db.execSQL("CREATE TABLE IF NOT EXISTS `bool_setting` (`path` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`path`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `int_setting` (`path` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`path`))");
      // Room reads the identity hash in row 42 on open to check that the schema matches; INSERT OR
      // REPLACE keeps that single row if the statement runs again.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b34c9175d8a552e6c75a5688c4c4a64')");
   }

   @Override
   protected final void onOpen(SupportSQLiteDatabase db) {
      // The database is marked as opened before any callback is consulted.
      this.database.onDatabaseOpened(db);
      List callbacks = this.database.callbacks();
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();
         if(iterator.hasNext()) {
            RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
            // Any registered callback fails here.
            throw null;
         }
      }

   }

   @Override
   protected final void validateMigration(SupportSQLiteDatabase db) {
      HashMap boolColumns = new HashMap(2);
      // The Column arguments are the name, the SQL type, whether it is non-null, and its position
      // in the primary key, so path is key column 1 and value, at 0, is not part of the key.
      boolColumns.put("path", new TableInfo.Column("path", "TEXT", true, 1));
      boolColumns.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
      HashSet boolForeignKeys = new HashSet(0);
      HashSet boolIndices = new HashSet(0);
      TableInfo expectedBoolTable = new TableInfo("bool_setting", boolColumns, boolForeignKeys, boolIndices);
      // TableInfo.read loads the table's actual schema from db, and equals compares the columns,
      // foreign keys and indices as a whole.
      TableInfo foundBoolTable = TableInfo.read(db, "bool_setting");
      if(!expectedBoolTable.equals(foundBoolTable)) {
         // The message includes both the found and the expected table descriptions, so a schema
         // mismatch shows exactly what differs.
         throw new IllegalStateException(TimerEvent.joinObjectStrings(foundBoolTable, expectedBoolTable, "bool_setting(com.google.android.libraries.wear.protogen.manager.local.BoolSetting).\n Expected:\n", "\n Found:\n"));
      } else {
         // int_setting is checked only after bool_setting has matched, so only the first
         // mismatching table is reported.
         HashMap intColumns = new HashMap(2);
         intColumns.put("path", new TableInfo.Column("path", "TEXT", true, 1));
         intColumns.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
         HashSet intForeignKeys = new HashSet(0);
         HashSet intIndices = new HashSet(0);
         TableInfo expectedIntTable = new TableInfo("int_setting", intColumns, intForeignKeys, intIndices);
         TableInfo foundIntTable = TableInfo.read(db, "int_setting");
         if(!expectedIntTable.equals(foundIntTable)) {
            throw new IllegalStateException(TimerEvent.joinObjectStrings(foundIntTable, expectedIntTable, "int_setting(com.google.android.libraries.wear.protogen.manager.local.IntSetting).\n Expected:\n", "\n Found:\n"));
         } else {
            // Both tables matched.
         }
      }
   }

   /**
    * Drops the sync triggers of full-text tables before a migration. Room 1.1 has no pre-migration
    * step and this schema has no full-text tables, so nothing calls this yet.
    */
   public final void onPreMigrate(SupportSQLiteDatabase db) {
      android.database.Cursor cursor =
            db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
      // The names are collected first, and the cursor is closed in finally, so the DROP statements
      // run only after the query is finished and the cursor closes even if reading fails.
      java.util.ArrayList<String> triggers = new java.util.ArrayList<>();
      try {
         while (cursor.moveToNext()) {
            triggers.add(cursor.getString(0));
         }
      } finally {
         cursor.close();
      }
      for (String trigger : triggers) {
         // Only triggers with this prefix are dropped; all other triggers are left in place.
         if (trigger.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
         }
      }
   }

   @Override
   protected final void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `bool_setting`");
      db.execSQL("DROP TABLE IF EXISTS `int_setting`");
      List callbacks = this.database.callbacks();
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();
         if(iterator.hasNext()) {
            RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
            // Any registered callback fails here.
            throw null;
         }
      }

   }

   public SettingsDatabaseOpenCallback(SettingsDatabase_Impl database) {
      // 1 is the schema version that Room compares against the stored database version.
      super(1);
      this.database = database;
   }
}
