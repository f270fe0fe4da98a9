/*
 * Turns CrashEntity objects into SQLite statement parameters for Room. An insertion adapter writes
 * all ten columns, a deletion adapter removes one row by uid, and two shared statements delete
 * either the rows older than a timestamp or every row. All four helpers are built in the
 * constructor over the same RoomDatabase, which they use to compile and run their SQL. The
 * messagesToRemove list is flattened into one JSON string before binding, because it is bound to a
 * single text column.
 */
package com.google.android.clockwork.common.localedition.feedback.database;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.util.Log;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashDao_Impl implements CrashDao {
  /**
   * Every adapter and statement below is handed this database when it is constructed.
   */
  public final RoomDatabase __db;
  public final EntityInsertionAdapter __insertionAdapterOfCrashEntity;
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfCrashEntity;
  public final SharedSQLiteStatement __preparedStmtOfDeleteOldCrashes;
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CrashDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfCrashEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound by position, so the column list here and the indexes 1 to 10 in
        // bind must change together; nullif binds a uid of 0 as NULL.
        return "INSERT OR ABORT INTO `CrashEntity` (`uid`,`exception_class_name`,`throw_file_name`,`throw_line_number`,`throw_class_name`,`throw_method_name`,`messages_to_remove`,`stack_trace`,`stack_trace_hash`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        // Nullable strings get bindNull instead of bindString, while the int and long fields are
        // always bound as numbers.
        CrashEntity value = (CrashEntity) o;
        stmt.bindLong(1, value.uid);
        if (value.exceptionClassName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.exceptionClassName);
        }
        if (value.throwFileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.throwFileName);
        }
        stmt.bindLong(4, value.throwLineNumber);
        if (value.throwClassName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.throwClassName);
        }
        if (value.throwMethodName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.throwMethodName);
        }
        // The message list is stored as a JSON object of the form {"array": [...]}.
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        // The list must be non-null; its strings are appended in order, so ["a","b"] becomes
        // {"array":["a","b"]} and an empty list becomes {"array":[]}.
        for (String message : (List<String>) value.messagesToRemove) {
          array.put(message);
        }
        // If put fails, the error is only logged and the object is bound without the array key, as
        // {}.
        try {
          object.put("array", array);
        } catch (JSONException e) {
          Log.e("ListConverter", "Failed to serialize list of strings into Json format.", e);
        }
        final String _tmp;
        _tmp = object.toString();
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.stackTrace == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.stackTrace);
        }
        if (value.stackTraceHash == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.stackTraceHash);
        }
        stmt.bindLong(10, value.timestamp);
      }
    };
    this.__deletionAdapterOfCrashEntity = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrashEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        // Only the uid is bound, so the entity's other fields play no part in choosing the row to
        // delete.
        stmt.bindLong(1, ((CrashEntity) o).uid);
      }
    };
    this.__preparedStmtOfDeleteOldCrashes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with a cutoff of 1000, a row stamped 999 is removed and a row
        // stamped 1000 stays.
        final String _query = "DELETE FROM CrashEntity WHERE timestamp < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CrashEntity";
        return _query;
      }
    };
  }

}
