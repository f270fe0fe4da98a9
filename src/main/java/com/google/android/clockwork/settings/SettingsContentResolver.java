package com.google.android.clockwork.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.common.base.Preconditions;

/**
 * Simple abstraction around {@link android.content.ContentResolver} for reading and writing
 * key/value settings.
 */
public final class SettingsContentResolver {

    public final ContentResolver contentResolver;

    public SettingsContentResolver(ContentResolver contentResolver) {
        // A null resolver is rejected here, so every later query can use it without a check.
        this.contentResolver = (ContentResolver) Preconditions.checkNotNull(contentResolver);
    }

    /**
     * @param contentUri the content uri
     * @param key the key to compare
     * @param defaultValue the value to return if the key isn't found, or if the cursor's empty
     * @return the String value saved under the key in the db, or the default
     */
    public final String getStringValueForKey(Uri contentUri, String key, String defaultValue) {
        // Every reader queries the whole uri with no selection and scans the rows itself; the
        // first row whose key matches wins, so later rows with the same key are ignored.
        Cursor cursor = contentResolver.query(contentUri,
                null,  // projection
                null,  // selection
                null,  // selectionArgs
                null   // sortOrder
                );

        // A null cursor is treated like a missing key and yields the default.
        if (cursor != null) {
            try {
                int keyColumnIndex = cursor.getColumnIndex("key");
                int valueColumnIndex = cursor.getColumnIndex("value");

                while (cursor.moveToNext()) {
                    String currentKey = cursor.getString(keyColumnIndex);
                    // Calling equals on the argument means key must not be null; rows with a null
                    // key simply never match.
                    if (key.equals(currentKey)) {
                        return cursor.getString(valueColumnIndex);
                    }
                }
            } finally {
                // Closed in finally so the cursor is released on the early return as well.
                cursor.close();
            }
        }
        return defaultValue;
    }

    /**
     * @param contentUri the content uri
     * @param key the key to compare
     * @param defaultValue the value to return if the key isn't found, or if the cursor's empty
     * @return the int value saved under the key in the db, or the default
     */
    public final int getIntValueForKey(Uri contentUri, String key, int defaultValue) {
        Cursor cursor = contentResolver.query(contentUri,
                null,  // projection
                null,  // selection
                null,  // selectionArgs
                null   // sortOrder
        );

        if (cursor != null) {
            try {
                int keyColumnIndex = cursor.getColumnIndex("key");
                int valueColumnIndex = cursor.getColumnIndex("value");

                while (cursor.moveToNext()) {
                    String currentKey = cursor.getString(keyColumnIndex);
                    if (key.equals(currentKey)) {
                        // Attempt to get as int. If that fails, attempt to get as boolean.
                        return getIntOrParseBoolean(contentUri, key, cursor, valueColumnIndex);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return defaultValue;
    }

    /**
     * Gets an Integer for the key, extracted from key-values of type int or boolean.
     * @param contentUri the content uri
     * @param key the key to compare
     * @return the int value saved under the key if it's an int, the boolean's int representation
     *     if it is a boolean, null if the db has a null value or the key isn't found, and throws
     *     a number format exception if we couldn't handle the value's type.
     */
    public final Integer getIntegerValueForKey(Uri contentUri, String key) {
        Cursor cursor = contentResolver.query(contentUri,
                                              null,  // projection
                                              null,  // selection
                                              null,  // selectionArgs
                                              null   // sortOrder
        );

        if (cursor != null) {
            try {
                int keyColumnIndex = cursor.getColumnIndex("key");
                int valueColumnIndex = cursor.getColumnIndex("value");

                while (cursor.moveToNext()) {
                    String currentKey = cursor.getString(keyColumnIndex);
                    if (key.equals(currentKey)) {
                        // Checked before the int read so a stored null comes back as null rather
                        // than as a number; a missing key also gives null, so callers cannot tell
                        // the two apart.
                        if (!cursor.isNull(valueColumnIndex)) {
                            // Attempt to get as int. If that fails, attempt to get as boolean.
                            return getIntOrParseBoolean(contentUri, key, cursor, valueColumnIndex);
                        }
                        return null; // The stored value is null.
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * @param contentUri the content uri
     * @param key the key to compare
     * @return the long value saved under the key in the db, or 0 if the key can not be found
     */
    public final long getLongValueForKey(Uri contentUri, String key) {
        Cursor cursor = contentResolver.query(contentUri,
                null,  // projection
                null,  // selection
                null,  // selectionArgs
                null   // sortOrder
        );

        if (cursor != null) {
            try {
                int keyColumnIndex = cursor.getColumnIndex("key");
                int valueColumnIndex = cursor.getColumnIndex("value");

                while (cursor.moveToNext()) {
                    String currentKey = cursor.getString(keyColumnIndex);
                    if (key.equals(currentKey)) {
                        return cursor.getLong(valueColumnIndex);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // A stored 0 and a missing key both yield 0 here.
        return 0L;
    }

    /**
     * Tries to read the value for given key as an integer. If it can only be read as a string,
     * tries to parse the string as a boolean (and returns the result as an int, where 0 is false,
     * 1 is true).
     *
     * If written to an int column, booleans become integers by default. If the value is meant to be
     * interpreted as a boolean, this method exists to perform the smarter parsing.
     *
     * @param contentUri The DB to read.
     * @param key The key whose value to read.
     * @param cursorAtIntColumn A cursor currently at a row in the db.
     * @param valueColumnIndex The index of the value column.
     * @return The int value stored in the db, or zero or one, evaluated from the boolean value of
     *         the string stored in the db.
     * @throws NumberFormatException If we were unable to interpret the data as an int and as
     *     a string that represents a boolean.
     */
    private Integer getIntOrParseBoolean(
            Uri contentUri, String key, Cursor cursorAtIntColumn, int valueColumnIndex) {
        try {
            return cursorAtIntColumn.getInt(valueColumnIndex);
        } catch (NumberFormatException e) {
            Log.w("DefaultSettingsContentR", "Value for " + key +
                    " not stored as number. Attempting parse as boolean.");
            // The outer cursor is still open here; this runs a second full query and reads the
            // first row with this key as a string.
            String value = getStringValueForKey(contentUri, key, null);
            // Case is ignored, so "TRUE" gives 1 and "False" gives 0; any other text, including
            // null, rethrows the original exception.
            if ("true".equalsIgnoreCase(value)) {
                return 1;
            }
            if ("false".equalsIgnoreCase(value)) {
                return 0;
            }
            throw e;
        }
    }

    /**
     * @param contentUri the content uri
     * @param key the key to compare
     * @return 1 if the value is one, 0 if the value is different from one, -1 if the key can
     * not be found
     */
    public final int queryIsValueEqualsForKeyStrict(Uri contentUri, String key) {
        Cursor cursor = contentResolver.query(contentUri,
                null,  // projection
                null,  // selection
                null,  // selectionArgs
                null   // sortOrder
        );

        if (cursor != null) {
            try {
                int keyColumnIndex = cursor.getColumnIndex("key");
                int valueColumnIndex = cursor.getColumnIndex("value");

                while (cursor.moveToNext()) {
                    String currentKey = cursor.getString(keyColumnIndex);
                    if (key.equals(currentKey)) {
                        int value = cursor.getInt(valueColumnIndex);
                        // Only an exact 1 counts; a stored 2 or -1 returns 0, and -1 is kept for a
                        // missing key.
                        return (value == 1) ? 1 : 0;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Attempts to update the provided int value associated with the given key in the content at
     * the given uri.
     *
     * @return True if at least one row was updated.
     */
    public final boolean putIntValueForKey(Uri contentUri, String key, int value) {
        ContentValues values = new ContentValues();
        // The key is put as a column name and no selection is passed, so which rows change is left
        // to the provider for this uri.
        values.put(key, value);
        int rowsUpdated = contentResolver.update(contentUri,  // URI.
                                                 values,      // Content values.
                                                 null,        // WHERE clause.
                                                 null);       // Selection.
        // Zero rows updated reads as failure; the count itself is not returned.
        return rowsUpdated != 0;
    }

    /**
     * Registers a {@link SettingsContentResolver$ChangeListener} with this SettingsContentResolver,
     * to allow data to react.
     * @param contentUri {@link Uri} to register to listen for changes.
     * @param changeListener A {@link SettingsContentResolver$ChangeListener} to listen
     *     for changes to the content behind the Uri.
     * @param uiHandler A MinimalHandler to receive messages on the UI thread.
     */
    public final SettingsContentResolver$Subscription subscribe(
            Uri contentUri,
            SettingsContentResolver$ChangeListener changeListener,
            MinimalHandler uiHandler) {
        // Built once and reused, so each change posts the same runnable; several quick changes
        // post it several times.
        final Runnable notifyListener = new Runnable() {
            @Override
            public void run() {
                changeListener.onContentsChanged();
            }
        };
        // Changes are passed on to the listener through the given handler.
        ContentObserver contentObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                // With a null handler onChange runs on whatever thread delivers it, so the
                // listener is reached only through uiHandler.
                uiHandler.post(notifyListener);
            }
        };
        // false: only this exact uri is observed, not its descendants.
        contentResolver.registerContentObserver(contentUri,
                                                false,
                                                contentObserver);
        // This class keeps no reference to the observer; the returned subscription is the only
        // handle to it.
        return new SettingsContentResolver$Subscription(this, contentObserver);
    }
}
