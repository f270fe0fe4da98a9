package com.google.android.clockwork.calendar;

import android.database.Cursor;

/**
 * Specifies a processor, which is responsible for converting a cursor into a coherent object of
 * type T.
 *
 * @param <T> The type of object the implementation will return. This type is also returned by
 *     the query.
 */
public interface CalendarContentResolver$CursorProcessor<T> {

    /**
     * Returns the result to be returned by the query if applying
     * {@link #processCursor(android.database.Cursor)} is unsuccessful.
     */
    T getDefaultValue();

    /**
     * Processes a cursor.
     */
    T processCursor(Cursor cursor);
}
