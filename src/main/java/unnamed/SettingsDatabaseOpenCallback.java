package unnamed;

import com.google.android.libraries.wear.protogen.manager.local.SettingsDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Room-style open callback for the settings database, holding the schema for two key/value tables
 * keyed by setting path.
 */
public final class SettingsDatabaseOpenCallback extends ark {
   final SettingsDatabase_Impl database;

   @Override
   public final void a() {
      List callbacks = this.database.e;
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();
         if(iterator.hasNext()) {
            abc callback = (abc)iterator.next();
            // Any registered callback fails here.
            throw null;
         }
      }
   }

   @Override
   public final void b(asq db) {
      // IF NOT EXISTS lets creation run again on an existing file without error; path as primary
      // key allows one row per setting.
      db.g("CREATE TABLE IF NOT EXISTS `bool_setting` (`path` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`path`))");
      db.g("CREATE TABLE IF NOT EXISTS `int_setting` (`path` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`path`))");
      // The master table holds a single identity row (id 42). INSERT OR REPLACE overwrites it on
      // each run instead of adding a duplicate.
      db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b34c9175d8a552e6c75a5688c4c4a64')");
   }

   @Override
   public final void d(asq db) {
      // The open database is stored on the owner before p(db) runs, so anything p reaches sees the
      // live handle.
      this.database.i = db;
      this.database.p(db);
      List callbacks = this.database.e;
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();
         if(iterator.hasNext()) {
            abc callback = (abc)iterator.next();
            // Any registered callback fails here.
            throw null;
         }
      }

   }

   @Override
   public final kpf f(asq db) {
      // The expected columns must match the CREATE statements: path is the sole primary-key column
      // (position 1) and value is outside the key (0).
      HashMap boolColumns = new HashMap(2);
      boolColumns.put("path", new arr("path", "TEXT", true, 1, null, 1));
      boolColumns.put("value", new arr("value", "INTEGER", true, 0, null, 1));
      HashSet boolForeignKeys = new HashSet(0);
      HashSet boolIndices = new HashSet(0);
      arv expectedBoolTable = new arv("bool_setting", boolColumns, boolForeignKeys, boolIndices);
      arv foundBoolTable = arv.a(db, "bool_setting");
      // Validation stops at the first mismatching table, so int_setting is checked only once
      // bool_setting matches.
      if(!expectedBoolTable.equals(foundBoolTable)) {
         return new kpf(false, TimerEvent.joinObjectStrings(foundBoolTable, expectedBoolTable, "bool_setting(com.google.android.libraries.wear.protogen.manager.local.BoolSetting).\n Expected:\n", "\n Found:\n"), null);
      } else {
         HashMap intColumns = new HashMap(2);
         intColumns.put("path", new arr("path", "TEXT", true, 1, null, 1));
         intColumns.put("value", new arr("value", "INTEGER", true, 0, null, 1));
         HashSet intForeignKeys = new HashSet(0);
         HashSet intIndices = new HashSet(0);
         arv expectedIntTable = new arv("int_setting", intColumns, intForeignKeys, intIndices);
         arv foundIntTable = arv.a(db, "int_setting");
         if(!expectedIntTable.equals(foundIntTable)) {
            return new kpf(false, TimerEvent.joinObjectStrings(foundIntTable, expectedIntTable, "int_setting(com.google.android.libraries.wear.protogen.manager.local.IntSetting).\n Expected:\n", "\n Found:\n"), null);
         } else {
            // Both tables matched, so the result carries no message.
            return new kpf(true, null, null);
         }
      }
   }

   @Override
   public final void e(asq db) {
      abe.d(db);
   }

   @Override
   public final void c(asq db) {
      // Dropping both tables leaves the master table untouched.
      db.g("DROP TABLE IF EXISTS `bool_setting`");
      db.g("DROP TABLE IF EXISTS `int_setting`");
      List callbacks = this.database.e;
      if(callbacks != null) {
         Iterator iterator = callbacks.iterator();
         if(iterator.hasNext()) {
            abc callback = (abc)iterator.next();
            // Any registered callback fails here.
            throw null;
         }
      }

   }

   public SettingsDatabaseOpenCallback(SettingsDatabase_Impl database) {
      // The version passed up must change whenever the schema or identity hash above changes.
      super(1);
      this.database = database;
   }
}
