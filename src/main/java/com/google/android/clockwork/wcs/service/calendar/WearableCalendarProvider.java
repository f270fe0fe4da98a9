/*
 * Answers queries for synced calendar data. A query matches the URI, injects the Lazy reader and
 * logger on first use, and decodes every instance data item into a DataMap. It then fills a
 * MatrixCursor either with the instances that overlap the time window in the URI or with the
 * attendee or reminder maps nested in the instances. instanceValue and detailValue translate
 * column names into DataMap keys. A read failure is counted and logged, and it yields an empty
 * cursor; insert, update and delete throw.
 */
package com.google.android.clockwork.wcs.service.calendar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.wearable.provider.WearableCalendarContract;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.GmsCoreDataApiException;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.util.metric.clearcut.CalendarCounter;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.gms.wearable.DataMap;

import dagger.Lazy;
import dagger.hilt.EntryPoints;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the calendar data synced from the companion: the event instances kept as data items under
 * /calendar_sync/instances/, and the attendees and reminders each instance carries. Read-only;
 * rows are built from the data items on every query, with the columns the caller asks for.
 */
public class WearableCalendarProvider extends ContentProvider {
    /**
     * Prefix passed to dataItemsWithPrefix; every data item whose path starts with it is decoded
     * as one event instance.
     */
    private static final String INSTANCES_PREFIX = "/calendar_sync/instances/";
    /**
     * Codes returned by uriMatcher; query uses them to choose the default columns and where rows
     * come from.
     */
    private static final int INSTANCES_WHEN = 1;
    private static final int ATTENDEES = 2;
    private static final int REMINDERS = 3;
    /**
     * The root code is NO_MATCH, so any URI not added below matches as NO_MATCH and query returns
     * null.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Default instance projection when the caller passes none; each name here has a case in
     * instanceValue.
     */
    private static final String[] INSTANCE_COLUMNS = {
        "_id", "event_id", "title", "begin", "end", "allDay", "description", "eventLocation",
        "eventColor", "calendar_color", "ownerAccount", "selfAttendeeStatus", "visible"
    };
    /**
     * Default attendee projection; each name has a case in detailValue.
     */
    private static final String[] ATTENDEE_COLUMNS = {
        "event_id", "attendeeEmail", "attendeeName", "attendeeStatus", "attendeeRelationship"
    };
    /**
     * Default reminder projection; each name has a case in detailValue.
     */
    private static final String[] REMINDER_COLUMNS = {"event_id", "minutes", "method"};

    static {
        // Each # takes one numeric segment, so instances/when/100/200 matches, and query reads
        // begin 100 and end 200 from path segments 2 and 3.
        uriMatcher.addURI(WearableCalendarContract.AUTHORITY, "instances/when/#/#", INSTANCES_WHEN);
        uriMatcher.addURI(WearableCalendarContract.AUTHORITY, "attendees", ATTENDEES);
        uriMatcher.addURI(WearableCalendarContract.AUTHORITY, "reminders", REMINDERS);
    }

    /**
     * Lets the provider reach the application component, which fills the fields below: the core
     * services' component, or the launcher's AppComponent (its injectWearableCalendarProvider).
     */
    public interface WearableCalendarProviderEntryPoint {
        void injectWearableCalendarProvider(WearableCalendarProvider provider);
    }

    /**
     * Set by injectWearableCalendarProvider and null until the first query; a null dataApiReader
     * is the signal to inject.
     */
    public Lazy dataApiReader;
    public Lazy eventLogger;

    /**
     * Does no work here; the component is reached on the first query.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    private void injectIfNeeded() {
        // Locks on the provider so concurrent first queries inject once; later queries find
        // dataApiReader set and skip injection.
        synchronized (this) {
            if (dataApiReader == null) {
                EntryPoints.get(getContext().getApplicationContext(), WearableCalendarProviderEntryPoint.class)
                        .injectWearableCalendarProvider(this);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        int match = uriMatcher.match(uri);
        // Unmatched URIs return before any injection or data read.
        if (match == UriMatcher.NO_MATCH) {
            return null;
        }
        injectIfNeeded();
        // With no projection, the match's full column list is used. A supplied projection may name
        // any column, and names outside the switch cases come back null.
        if (projection == null) {
            projection = match == INSTANCES_WHEN ? INSTANCE_COLUMNS
                    : match == ATTENDEES ? ATTENDEE_COLUMNS : REMINDER_COLUMNS;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        List<DataMap> instances;
        try {
            // Every instance is read on every query, attendee and reminder queries included,
            // because those rows are nested inside the instances.
            instances = readInstances();
        } catch (GmsCoreDataApiException e) {
            ((DefaultWcsLogger) eventLogger.get())
                    .incrementCounter(CalendarCounter.WEAR_CALENDAR_PROVIDER_QUERY_EXCEPTION);
            LogUtil.logE("WearableCalendarProvider", e, "Failed to read the synced calendar data");
            // On a read failure the caller gets the empty cursor with the projection's columns
            // rather than null, and no notification URI is set.
            return cursor;
        }
        if (match == INSTANCES_WHEN) {
            List<String> segments = uri.getPathSegments();
            // For instances/when/100/200 the segments are instances, when, 100, 200, so index 2
            // holds begin and index 3 holds end.
            long begin = Long.parseLong(segments.get(2));
            long end = Long.parseLong(segments.get(3));
            // Both bounds are inclusive: for the window 100 to 200, an instance from 50 to 100 is
            // kept, and one ending at 99 is not.
            for (DataMap instance : instances) {
                // An instance belongs to the window when it overlaps it.
                if (instance.getLong("begin") <= end && instance.getLong("end") >= begin) {
                    addRow(cursor, projection, instance, true);
                }
            }
        } else {
            // Attendee and reminder rows are the maps stored under this key in each instance,
            // gathered across all instances.
            String key = match == ATTENDEES ? "attendees" : "reminders";
            for (DataMap instance : instances) {
                // An instance without the key adds no rows.
                ArrayList<DataMap> rows = instance.getDataMapArrayList(key);
                if (rows != null) {
                    for (DataMap row : rows) {
                        addRow(cursor, projection, row, false);
                    }
                }
            }
        }
        // The cursor watches CONTENT_URI, so its observers hear of changes reported on that URI.
        cursor.setNotificationUri(getContext().getContentResolver(), WearableCalendarContract.CONTENT_URI);
        return cursor;
    }

    private List<DataMap> readInstances() throws GmsCoreDataApiException {
        List<DataMap> instances = new ArrayList<>();
        // A null list from getAsList leaves the result empty.
        List items = ((DataApiReader) dataApiReader.get()).dataItemsWithPrefix(INSTANCES_PREFIX).getAsList();
        if (items != null) {
            for (DataApiReader$DataItem item : (List<DataApiReader$DataItem>) items) {
                // Each item's payload is decoded as the byte form of a DataMap.
                instances.add(DataMap.fromByteArray(item.payload));
            }
        }
        return instances;
    }

    /** Fills one row from a synced map; columns the map does not carry stay null. */
    private static void addRow(MatrixCursor cursor, String[] projection, DataMap map, boolean instance) {
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // The instance flag picks instanceValue for event rows and detailValue for attendee
            // and reminder rows.
            row[i] = instance ? instanceValue(map, projection[i]) : detailValue(map, projection[i]);
        }
        cursor.addRow(row);
    }

    private static Object instanceValue(DataMap map, String column) {
        switch (column) {
            case "_id":
                // Column names differ from the DataMap keys: _id reads id, eventLocation reads
                // location, calendar_color reads cal_color.
                return map.getLong("id");
            case "event_id":
                return map.getLong("event_id");
            case "title":
                return map.getString("title");
            case "begin":
                return map.getLong("begin");
            case "end":
                return map.getLong("end");
            case "allDay":
                // The stored boolean is returned as 1 or 0 for cursor readers.
                return map.getBoolean("all_day") ? 1 : 0;
            case "description":
                return map.getString("description");
            case "eventLocation":
                return map.getString("location");
            case "eventColor":
                return map.getInt("event_color");
            case "calendar_color":
                return map.getInt("cal_color");
            case "ownerAccount":
                return map.getString("owner_account");
            case "selfAttendeeStatus":
                return map.getInt("status");
            case "visible":
                // Only the calendars shown on the phone are synced.
                return 1;
            default:
                // An unknown column gives null, so a projection with an unsupported name still
                // returns rows.
                return null;
        }
    }

    private static Object detailValue(DataMap map, String column) {
        switch (column) {
            case "event_id":
                return map.getLong("event_id");
            case "attendeeEmail":
                return map.getString("email");
            case "attendeeName":
                return map.getString("name");
            case "attendeeStatus":
                return map.getInt("status");
            case "attendeeRelationship":
                return map.getInt("relationship");
            case "minutes":
                // The column is minutes, but the key it reads is minute.
                return map.getInt("minute");
            case "method":
                return map.getInt("method");
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every write entry point throws, so the data changes only through sync.
        throw new UnsupportedOperationException("The synced calendar is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The synced calendar is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The synced calendar is read-only");
    }
}
