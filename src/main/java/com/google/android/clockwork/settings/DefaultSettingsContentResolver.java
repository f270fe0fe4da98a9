/*
 * The read methods query the whole URI and walk its rows until the key column matches. They differ
 * in what they return when the key is missing or its value is null. The write methods put the key
 * as a column name in ContentValues and report whether the provider updated any row. subscribe
 * wires a listener through ContentsChangedRunnable and ContentChangeObserver to a registered
 * content observer and hands back a SubscriptionImpl holding that observer.
 */
package com.google.android.clockwork.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.common.base.Preconditions;

/**
 * Reads settings from providers that expose key and value columns, scanning all rows of the
 * queried URI for the requested key. It stands beside the class SettingsContentResolver, which
 * this tree holds as a class, not as the interface this one was written against.
 */
public final class DefaultSettingsContentResolver {
    /** The process's one settings resolver, over the application's content resolver. */
    public static final LazyContextSupplier<SettingsContentResolver> INSTANCE =
            new LazyContextSupplier<>(
                    context -> new SettingsContentResolver(context.getContentResolver()),
                    "SettingsContentResolver");

    private final ContentResolver mContentResolver;

    public DefaultSettingsContentResolver(ContentResolver contentResolver) {
        // Rejects a null resolver at construction, so every method can use it without checks.
        mContentResolver = Preconditions.checkNotNull(contentResolver);
    }

    public final int getIntValueForKey(Uri uri, String key, int defaultValue) {
        // No projection, selection or sort order is given, so the provider's full row set is
        // scanned on every read.
        Cursor cursor = mContentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                // getColumnIndex returns -1 when the column is absent.
                int keyIdx = cursor.getColumnIndex("key");
                int valueIdx = cursor.getColumnIndex("value");
                while (cursor.moveToNext()) {
                    // The first matching row wins; later rows with the same key are never read.
                    if (key.equals(cursor.getString(keyIdx))) {
                        // Overwrites the parameter. If no row matches or the cursor is null, the
                        // caller's default comes back unchanged.
                        defaultValue = cursor.getInt(valueIdx);
                        break;
                    }
                }
            } finally {
                // Closing in finally also covers the early break and any exception thrown while
                // reading.
                cursor.close();
            }
        }
        return defaultValue;
    }

    /**
     * Returns null both when the key is absent and when its value column is SQL NULL, so callers
     * cannot tell the two apart.
     */
    public final Integer getIntegerValueForKey(Uri uri, String key) {
        Cursor cursor = mContentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int keyIdx = cursor.getColumnIndex("key");
                int valueIdx = cursor.getColumnIndex("value");
                while (cursor.moveToNext()) {
                    if (key.equals(cursor.getString(keyIdx))) {
                        if (cursor.isNull(valueIdx)) {
                            return null;
                        }
                        // Read as an int. For example, a stored value of 7 returns Integer 7.
                        return Integer.valueOf(cursor.getInt(valueIdx));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    public final long getLongValueForKey(Uri uri, String key) {
        Cursor cursor = mContentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int keyIdx = cursor.getColumnIndex("key");
                int valueIdx = cursor.getColumnIndex("value");
                while (cursor.moveToNext()) {
                    if (key.equals(cursor.getString(keyIdx))) {
                        // The finally block still closes the cursor after this return.
                        return cursor.getLong(valueIdx);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // An absent key and a stored value of 0 both return 0.
        return 0;
    }

    /** Returns 1 if the value for the key is 1, 0 if it is something else, -1 if the key is absent. */
    private int queryIsValueEqualsForKeyStrict(Uri uri, String key) {
        Cursor cursor = mContentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int keyIdx = cursor.getColumnIndex("key");
                int valueIdx = cursor.getColumnIndex("value");
                while (cursor.moveToNext()) {
                    if (key.equals(cursor.getString(keyIdx))) {
                        // Only an exact 1 counts as a match; a stored 2 yields 0, as does a
                        // non-numeric value that getInt reads as 0.
                        return cursor.getInt(valueIdx) == 1 ? 1 : 0;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    public final boolean queryIsValueEqualsForKey(Uri uri, String key) {
        // False both when the key is absent (-1) and when its value differs from 1 (0).
        return queryIsValueEqualsForKeyStrict(uri, key) == 1;
    }

    public final boolean putIntValueForKey(Uri uri, String key, int value) {
        ContentValues values = new ContentValues();
        // Unlike the reads, the key is used as the column name. For example, key "brightness" and
        // value 3 become a brightness=3 column in the update.
        values.put(key, Integer.valueOf(value));
        // update returns the number of rows changed, so true means at least one row changed.
        return mContentResolver.update(uri, values, null, null) != 0;
    }

    public final boolean putIntegerValueForKey(Uri uri, String key, Integer value) {
        ContentValues values = new ContentValues();
        // A null value is stored as a null column value rather than being skipped.
        values.put(key, value);
        return mContentResolver.update(uri, values, null, null) != 0;
    }

    /**
     * The listener is called on the given handler after every change notification for the URI.
     */
    public final SubscriptionImpl subscribe(Uri uri, SettingsContentResolver$ChangeListener changeListener,
            MinimalHandler handler) {
        ContentsChangedRunnable runnable = new ContentsChangedRunnable(changeListener);
        ContentChangeObserver observer = new ContentChangeObserver(handler, runnable);
        // Passing false for notifyForDescendants limits notifications to this exact URI, not its
        // child URIs.
        mContentResolver.registerContentObserver(uri, false, observer);
        // The observer stays registered after this returns, and the returned object keeps a
        // reference to it along with this resolver.
        return new SubscriptionImpl(this, observer);
    }
}
