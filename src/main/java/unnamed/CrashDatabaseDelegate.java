/*
 * Room calls this delegate around opening the crash database: it creates or drops the single
 * CrashEntity table, passes each open to CrashDatabase_Impl, and after a migration compares the
 * table found on disk with the expected schema. The CREATE statement and the validation map
 * describe the same columns and must be changed together.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.google.android.clockwork.common.localedition.feedback.database.CrashDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open delegate of the crash database: creates, drops and validates the CrashEntity table
 * with the columns CrashDao_Impl's statements read and write.
 */
public final class CrashDatabaseDelegate extends RoomOpenHelper.Delegate {
   final CrashDatabase_Impl database;

   public CrashDatabaseDelegate(CrashDatabase_Impl database) {
      // Schema version passed to Room; createAllTables and validateMigration describe that
      // version.
      super(1);
      this.database = database;
   }

   @Override
   protected final void createAllTables(SupportSQLiteDatabase db) {
      // uid is generated: the insert sends 0 as NULL.
      db.execSQL("CREATE TABLE IF NOT EXISTS `CrashEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exception_class_name` TEXT, `throw_file_name` TEXT, `throw_line_number` INTEGER NOT NULL, `throw_class_name` TEXT, `throw_method_name` TEXT, `messages_to_remove` TEXT, `stack_trace` TEXT, `stack_trace_hash` TEXT, `timestamp` INTEGER NOT NULL)");
   }

   @Override
   protected final void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `CrashEntity`");
   }

   /**
    * No seed rows are written, so a new database starts with an empty table.
    */
   @Override
   protected final void onCreate(SupportSQLiteDatabase db) {}

   @Override
   protected final void onOpen(SupportSQLiteDatabase db) {
      // Hands the opened connection to the database object given at construction.
      this.database.onDatabaseOpened(db);
   }

   @Override
   protected final void validateMigration(SupportSQLiteDatabase db) {
      // Each column is described by name, type affinity, NOT NULL flag and primary-key position:
      // uid is position 1 and the rest 0, and only uid, throw_line_number and timestamp are NOT
      // NULL, matching the CREATE statement.
      HashMap columns = new HashMap(10);
      columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
      columns.put("exception_class_name", new TableInfo.Column("exception_class_name", "TEXT", false, 0));
      columns.put("throw_file_name", new TableInfo.Column("throw_file_name", "TEXT", false, 0));
      columns.put("throw_line_number", new TableInfo.Column("throw_line_number", "INTEGER", true, 0));
      columns.put("throw_class_name", new TableInfo.Column("throw_class_name", "TEXT", false, 0));
      columns.put("throw_method_name", new TableInfo.Column("throw_method_name", "TEXT", false, 0));
      columns.put("messages_to_remove", new TableInfo.Column("messages_to_remove", "TEXT", false, 0));
      columns.put("stack_trace", new TableInfo.Column("stack_trace", "TEXT", false, 0));
      columns.put("stack_trace_hash", new TableInfo.Column("stack_trace_hash", "TEXT", false, 0));
      columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
      // The two empty sets mean no foreign keys and no indices are expected.
      TableInfo expected = new TableInfo("CrashEntity", columns, new HashSet(0), new HashSet(0));
      TableInfo found = TableInfo.read(db, "CrashEntity");
      // Any difference in columns, types or nullability throws, which aborts the open instead of
      // running on a mismatched schema.
      if (!expected.equals(found)) {
         throw new IllegalStateException("Migration didn't properly handle CrashEntity(com.google.android.clockwork.common.localedition.feedback.database.CrashEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
      }
   }
}
