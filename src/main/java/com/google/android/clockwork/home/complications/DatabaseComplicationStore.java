package com.google.android.clockwork.home.complications;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;

import java.util.Objects;

/**
 * {@link ComplicationStore} backed by an SQLite database.
 */
@TargetApi(23)
public final class DatabaseComplicationStore implements ComplicationStore {
  /**
   * Log tag for the debug messages; isLoggable checks it before each message is built.
   */
  private static final String TAG = "ComplicationDBHelper";

  private static final String COLUMN_COMPLICATION_ID = "complication_id";
  private static final String COLUMN_WATCH_FACE_COMPLICATION_ID = "watch_face_complication_id";
  private static final String COLUMN_WATCH_FACE_COMPONENT = "watch_face_component";
  private static final String COLUMN_PROVIDER = "provider";
  private static final String COLUMN_TYPE = "type";
  private static final String COLUMN_SET_BY_USER = "set_by_user";

  private static final String TABLE_COMPLICATIONS = "complications";

  /**
   * The watch face columns are left out because complicationConfigFromCursor takes them from the
   * caller.
   */
  private static final String[] COMPLICATION_CONFIG_PROJECTION = {
    COLUMN_COMPLICATION_ID, COLUMN_PROVIDER, COLUMN_TYPE, COLUMN_SET_BY_USER
  };

  private final SQLiteOpenHelper databaseHelper;

  public DatabaseComplicationStore(SQLiteOpenHelper databaseHelper) {
    this.databaseHelper = databaseHelper;
  }

  /**
   * Returns true only when a row was inserted or updated. A row set by the user is overwritten
   * only by a call that is also set by the user. A row that was not set by the user can be
   * overwritten by any call, unless the call would change nothing.
   */
  @Override
  public final boolean setComplicationConfig(ComponentName watchFace,
      int watchFaceComplicationId,
      ComponentName provider,
      int complicationType,
      boolean setByUser) {
    boolean updated = false;

    SQLiteDatabase database = databaseHelper.getWritableDatabase();
    // The lookup and the insert or update share one transaction. If anything throws,
    // endTransaction runs without setTransactionSuccessful and rolls back.
    database.beginTransaction();
    try {
      // ContentValues for use with db.update() and db.insert().
      ContentValues complicationContentValues = new ContentValues();
      // A null provider is stored as SQL NULL, and Objects.equals below treats two nulls as the
      // same provider.
      complicationContentValues.put(
          COLUMN_PROVIDER, provider != null ? provider.flattenToString() : null);
      complicationContentValues.put(COLUMN_TYPE, complicationType);
      // Stored as 0 or 1. When read back, any nonzero value counts as set by the user.
      complicationContentValues.put(COLUMN_SET_BY_USER, setByUser ? 1 : 0);

      // We first determine if the db contains a row for the given watch face component and
      // watch face complication id. If it does, then we update the row, using the
      // ContentValues created above. If it doesn't, then we insert a new row with the
      // ContentValues created above, along with the watch face component and watch face
      // complication id (above).
      try (Cursor cursor =
          createComplicationRetrievalCursor(database, watchFace, watchFaceComplicationId)) {
        if (cursor.moveToFirst()) {
          int oldSetByUserValue = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_SET_BY_USER));
          String oldProvider = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PROVIDER));
          int oldType = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_TYPE));

          String newProviderStr = provider != null ? provider.flattenToString() : null;

          // If the new value is the same as the old one and neither the old nor the new value is
          // set by user, the database is not updated.
          boolean neitherSetByUser = !setByUser && oldSetByUserValue == 0;
          boolean isProviderTheSame = Objects.equals(oldProvider, newProviderStr);
          boolean isTypeTheSame = oldType == complicationType;

          // A user-set row with identical values is not caught here. It goes on to the update and
          // returns true.
          if (neitherSetByUser && isProviderTheSame && isTypeTheSame) {
            updated = false;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
              Log.d(
                  TAG,
                  "setComplicationConfig: row exists and is the same,"
                  + "and not set by user, not replacing.");
            }
          } else {
            // Otherwise, we can safely update the database only if not set by user or new value is
            // also being set by user.
            boolean oldValueSetByUser = oldSetByUserValue != 0;
            // A call not set by the user leaves a row set by the user unchanged, so a default
            // cannot replace the user's choice.
            if (setByUser || !oldValueSetByUser) {
              if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "setComplicationConfig: row exists; replacing.");
              }

              // Only provider, type and set_by_user are written. The key columns in the where
              // clause stay as they are.
              database.update(
                  TABLE_COMPLICATIONS,
                  complicationContentValues,
                  String.format(
                      "%s = ? AND %s = ?",
                      COLUMN_WATCH_FACE_COMPONENT, COLUMN_WATCH_FACE_COMPLICATION_ID),
                  new String[] {
                    watchFace.flattenToString(), Integer.toString(watchFaceComplicationId)
                  });

              updated = true;
            } else {
              if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "setComplicationConfig: row exists; not replacing.");
              }

              updated = false;
            }
          }
        } else {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "setComplicationConfig: row does not exist; inserting.");
          }

          // The key columns are added only for an insert, since the update already matches on
          // them.
          complicationContentValues.put(COLUMN_WATCH_FACE_COMPONENT, watchFace.flattenToString());
          complicationContentValues.put(COLUMN_WATCH_FACE_COMPLICATION_ID, watchFaceComplicationId);

          database.insertOrThrow(TABLE_COMPLICATIONS, null, complicationContentValues);

          updated = true;
        }

        database.setTransactionSuccessful();
      }
    } finally {
      database.endTransaction();
      // The database is closed after every call, and the next call opens it again through the
      // helper.
      database.close();
    }

    return updated;
  }

  @Override
  public final void deleteComplicationConfigForPackage(String packageName) {
    // Removes rows where the package is the provider, then rows where it is the watch face.
    deleteComplicationConfigForPackage(packageName, COLUMN_PROVIDER);
    deleteComplicationConfigForPackage(packageName, COLUMN_WATCH_FACE_COMPONENT);
  }

  /**
   * Never returns null. A missing entry is created as a row with a null provider, type 1 and not
   * set by the user, so a read can write to the database.
   */
  @Override
  public final ComplicationConfig getComplicationConfig(
      ComponentName watchFace, int watchFaceComplicationId) {
    try (SQLiteDatabase database = databaseHelper.getReadableDatabase();
        Cursor cursor = createComplicationRetrievalCursor(database, watchFace,
            watchFaceComplicationId)) {
      ComplicationConfig complicationConfig =
          complicationConfigFromCursor(cursor, watchFace, watchFaceComplicationId);

      if (complicationConfig == null) {
        // We didn't find the requested complication for the given watch face. Instead of returning
        // null, insert a row with a null provider and read it back.
        ContentValues contentValues = new ContentValues();
        contentValues.putNull(COLUMN_PROVIDER);
        contentValues.put(COLUMN_TYPE, 1);
        contentValues.put(COLUMN_WATCH_FACE_COMPONENT, watchFace.flattenToString());
        contentValues.put(COLUMN_WATCH_FACE_COMPLICATION_ID, watchFaceComplicationId);
        // Marking the row as not set by the user lets a later setComplicationConfig replace it.
        contentValues.put(COLUMN_SET_BY_USER, 0);

        database.insertOrThrow(TABLE_COMPLICATIONS, null, contentValues);

        try (Cursor cursorInner = createComplicationRetrievalCursor(database, watchFace,
            watchFaceComplicationId)) {
          complicationConfig =
              complicationConfigFromCursor(cursorInner, watchFace, watchFaceComplicationId);
        }
      }

      return complicationConfig;
    }
  }

  /**
   * Rewrites every row whose provider matches the old flattened name exactly. This covers all
   * watch faces and ignores set_by_user.
   */
  @Override
  public final void updateToNewProvider(ComponentName oldProvider,
      ComponentName newProvider) {
    SQLiteDatabase database = databaseHelper.getWritableDatabase();
    try {
      ContentValues complicationContentValues = new ContentValues();
      complicationContentValues.put(COLUMN_PROVIDER, newProvider.flattenToString());

      database.update(
          TABLE_COMPLICATIONS,
          complicationContentValues,
          String.format("%s = ?", COLUMN_PROVIDER),
          new String[] {oldProvider.flattenToString()});
    } finally {
      database.close();
    }
  }

  /**
   * Returns null when no row matches. Throws IllegalStateException when more than one row matches,
   * because the schema puts no unique constraint on watch face component plus complication id.
   */
  private static ComplicationConfig complicationConfigFromCursor(Cursor cursor,
      ComponentName watchFace, int watchFaceComplicationId) {
    if (!cursor.moveToFirst()) {
      return null;
    }

    int idColumnIndex = cursor.getColumnIndexOrThrow(COLUMN_COMPLICATION_ID);
    int providerColumnIndex = cursor.getColumnIndexOrThrow(COLUMN_PROVIDER);
    int typeColumnIndex = cursor.getColumnIndexOrThrow(COLUMN_TYPE);

    String providerStr = cursor.getString(providerColumnIndex);
    ComponentName provider =
        providerStr != null ? ComponentName.unflattenFromString(providerStr) : null;

    ComplicationConfig complicationConfig = new ComplicationConfig(cursor.getInt(idColumnIndex),
        watchFace,
        watchFaceComplicationId,
        provider,
        cursor.getInt(typeColumnIndex));

    // The cursor is on the first row, so a successful move means there is a duplicate.
    if (cursor.moveToNext()) {
      throw new IllegalStateException("More than one result found.");
    }

    return complicationConfig;
  }

  /** Deletes all complication config entries for the given package name for the given column. */
  private void deleteComplicationConfigForPackage(String packageName, String column) {
    SQLiteDatabase database = databaseHelper.getWritableDatabase();
    try {
      // Appending "/" before the '%' wildcard limits the match to components of exactly that
      // package. For example, "com.foo" matches "com.foo/.Bar" but not "com.foobar/.Bar".
      // Backslash is passed as the ESCAPE character for the escaped value.
      database.delete(
          TABLE_COMPLICATIONS,
          String.format("%s LIKE ? ESCAPE ?", column),
          new String[] {
            CalendarFilter.escapeLikeValue(
                packageName + "/") + '%',
            Character.toString('\\')
          });
    } finally {
      database.close();
    }
  }

  /**
   * Creates a cursor for the row of the complication that uses the given watch face component and
   * watch face complication ID.
   */
  private static Cursor createComplicationRetrievalCursor(
      SQLiteDatabase database, ComponentName watchFace, int watchFaceComplicationId) {
    // This must match the where clause of the update in setComplicationConfig, or the update and
    // the lookup would target different rows.
    String selection = String.format(
        "%s = ? AND %s = ?", COLUMN_WATCH_FACE_COMPONENT, COLUMN_WATCH_FACE_COMPLICATION_ID);
    String[] selectionArgs = {
      watchFace.flattenToString(), Integer.toString(watchFaceComplicationId)
    };

    return database.query(
        TABLE_COMPLICATIONS, COMPLICATION_CONFIG_PROJECTION, selection,
        selectionArgs, null, null, null);
  }
}
