package com.google.android.clockwork.calendar;

import android.net.Uri;

/**
 * An abstraction layer around the methods in {@link android.content.ContentResolver} that
 * perform calendar provider queries.
 */
public interface CalendarContentResolver {

    /**
     * Applies the given {@link CalendarContentResolver$CursorProcessor} to the results of a query.
     */
    <T> T queryAndProcess(
            Uri uri, String[] projection, String selection, String[] selectionArgs,
            CalendarContentResolver$CursorProcessor<T> processor);
}
