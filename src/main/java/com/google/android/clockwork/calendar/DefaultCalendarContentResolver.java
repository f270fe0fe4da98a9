/*
 * Runs calendar content-provider queries through a ContentResolver and hands the cursor to a
 * caller-supplied CalendarContentResolver$CursorProcessor, counting each request and its outcome
 * with CwEventLogger. queryAndProcess is the entry point: it bumps the request counter and calls
 * the private query helper, which turns IllegalArgumentException or SQLiteException into a null
 * cursor. It then either processes the cursor or falls back to the processor's default value. Two
 * static suppliers build instances from a Context, one with wear counters and one with companion
 * counters; the instances otherwise behave the same.
 */
package com.google.android.clockwork.calendar;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;

public final class DefaultCalendarContentResolver implements CalendarContentResolver {
    private static final LazyContextSupplier COMPANION_INSTANCE;
    public static final LazyContextSupplier WEARABLE_INSTANCE;
    private final ContentResolver delegate;
    private final CwEventLogger eventLogger;
    private final Counter queryFailureCounter;
    private final Counter queryRequestCounter;
    private final Counter querySuccessCounter;

    static {
        WEARABLE_INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
            @Override
            public final Object createNewInstance(Context context) {
                return new DefaultCalendarContentResolver(context.getContentResolver(), CwEventLogger.getInstance(context), Counter.WEAR_CALENDAR_QUERY_REQUEST, Counter.WEAR_CALENDAR_QUERY_SUCCESS, Counter.WEAR_CALENDAR_QUERY_FAILURE);
            }
        }, "CalContentResolver");
        COMPANION_INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
            @Override
            public final Object createNewInstance(Context context) {
                return new DefaultCalendarContentResolver(context.getContentResolver(), CwEventLogger.getInstance(context), Counter.COMPANION_CALENDAR_QUERY_REQUEST, Counter.COMPANION_CALENDAR_QUERY_SUCCESS, Counter.COMPANION_CALENDAR_QUERY_FAILURE);
            }
        }, "CalContentResolver");
    }

    /**
     * Every argument is required; a null one makes checkNotNull throw NullPointerException. Taking
     * the three counters as arguments lets one class report under separate wear and companion
     * metrics.
     */
    public DefaultCalendarContentResolver(ContentResolver delegate, CwEventLogger eventLogger, Counter queryRequestCounter, Counter querySuccessCounter, Counter queryFailureCounter) {
        this.delegate = (ContentResolver) Preconditions.checkNotNull(delegate);
        this.eventLogger = (CwEventLogger) Preconditions.checkNotNull(eventLogger);
        this.queryRequestCounter = (Counter) Preconditions.checkNotNull(queryRequestCounter);
        this.querySuccessCounter = (Counter) Preconditions.checkNotNull(querySuccessCounter);
        this.queryFailureCounter = (Counter) Preconditions.checkNotNull(queryFailureCounter);
    }

    @Override
    public final Object queryAndProcess(Uri contentUri, String[] returnedColumns, String whereClause, String[] whereArgs, CalendarContentResolver$CursorProcessor processor) {
        Object calendarData;
        // The request counter goes up before the query, so a call that ends in an unexpected
        // exception counts as a request while recording neither success nor failure.
        this.eventLogger.incrementCounter(this.queryRequestCounter);
        Cursor cursor = query(contentUri, returnedColumns, whereClause, whereArgs);
        // A null cursor comes either from the provider itself or from query swallowing an
        // exception; both count as failures and return the processor's default.
        if (cursor == null) {
            if (Log.isLoggable("CalContentResolver", Log.DEBUG)) {
                Log.d("CalContentResolver", "Got null cursor. Returning defaultValue from queryAndProcess");
            }
            this.eventLogger.incrementCounter(this.queryFailureCounter);
            calendarData = processor.getDefaultValue();
        } else {
            try {
                calendarData = processor.processCursor(cursor);
                this.eventLogger.incrementCounter(this.querySuccessCounter);
            } catch (IllegalArgumentException e) {
                Log.w("CalContentResolver", "Calendar data was badly formed", e);
                this.eventLogger.incrementCounter(this.queryFailureCounter);
                calendarData = processor.getDefaultValue();
            } finally {
                // Closes the cursor on every path that obtained one, thrown processor exceptions
                // included, so a processor must not keep the cursor past processCursor.
                cursor.close();
            }
        }
        return calendarData;
    }

    private final Cursor query(Uri uri, String[] returnedColumns, String selection, String[] selectionArgs) {
        Cursor cursor;
        try {
            // A null sort order leaves row order to the provider's default.
            cursor = this.delegate.query(uri, returnedColumns, selection, selectionArgs, null);
        } catch (IllegalArgumentException | SQLiteException e) {
            Log.w("CalContentResolver", "Calendar query failed", e);
            cursor = null;
        }
        return cursor;
    }
}
