/*
 * Turns one calendar provider cursor into a LongSparseArray keyed by event id, where each value is
 * an ArrayList of that event's rows in cursor order. read() chooses one of three readers by kind.
 * Each reader looks up its column indexes once, then walks the cursor forward with moveToNext from
 * its current position and groups the kept rows through listFor. The filter passed to the
 * constructor must match the kind: a TimeWindow for kind 0 and a LongArrayList otherwise, since
 * each reader casts it back.
 */
package unnamed;

import android.database.Cursor;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.google.android.clockwork.common.calendar.Attendee;
import com.google.android.clockwork.common.calendar.AutoValue_Attendee$Builder;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.common.calendar.Reminder;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Collates the rows of one calendar query by event id into a LongSparseArray of lists. What it
 * reads depends on kind: 0 event instances inside a TimeWindow, 1 attendees and 2 alert reminders
 * of the events a LongArrayList allows. create() gives the result used when the cursor cannot be
 * read: null for instances, an empty array for attendees and reminders.
 */
public final class CursorCollator implements RowReader {
    /**
     * Any value other than 0 or 1 goes to the reminder reader, and create() treats every nonzero
     * kind alike.
     */
    private final int kind;
    /**
     * Held as Object so that both constructors can share the field, and a kind that does not match
     * its filter fails at the cast in the reader.
     */
    private final Object filter;

    public CursorCollator(TimeWindow window, int kind) {
        this.filter = window;
        this.kind = kind;
    }

    public CursorCollator(LongArrayList eventIds, int kind) {
        this.filter = eventIds;
        this.kind = kind;
    }

    @Override
    public final Object create() {
        // Each call builds a new empty array, so no two callers share one.
        return kind == 0 ? null : new LongSparseArray();
    }

    @Override
    public final Object read(Cursor cursor) {
        switch (kind) {
            case 0:
                return readInstances(cursor);
            case 1:
                return readAttendees(cursor);
            default:
                return readReminders(cursor);
        }
    }

    private Object readInstances(Cursor cursor) {
        TimeWindow window = (TimeWindow) filter;
        // The indexes are looked up once, before the loop, and getColumnIndex gives -1 for a
        // column that the query's projection leaves out.
        int columnInstanceId = cursor.getColumnIndex(CalendarContract.Instances._ID);
        int columnEventId = cursor.getColumnIndex(CalendarContract.Instances.EVENT_ID);
        int columnTitle = cursor.getColumnIndex(CalendarContract.Instances.TITLE);
        int columnBegin = cursor.getColumnIndex(CalendarContract.Instances.BEGIN);
        int columnEnd = cursor.getColumnIndex(CalendarContract.Instances.END);
        int columnAllDay = cursor.getColumnIndex(CalendarContract.Instances.ALL_DAY);
        int columnDescription = cursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION);
        int columnLocation = cursor.getColumnIndex(CalendarContract.Instances.EVENT_LOCATION);
        int columnEventColor = cursor.getColumnIndex(CalendarContract.Instances.EVENT_COLOR);
        int columnCalColor = cursor.getColumnIndex(CalendarContract.Instances.CALENDAR_COLOR);
        int columnOwnerAccount = cursor.getColumnIndex(CalendarContract.Instances.OWNER_ACCOUNT);
        // The row count is only an initial capacity; rows of the same event share one key, so the
        // final size can be smaller.
        LongSparseArray instances = new LongSparseArray(cursor.getCount());
        while (cursor.moveToNext()) {
            EventInstance instance = new EventInstance();
            instance.id = cursor.getLong(columnInstanceId);
            instance.eventId = cursor.getLong(columnEventId);
            instance.title = cursor.getString(columnTitle);
            instance.begin = cursor.getLong(columnBegin);
            instance.end = cursor.getLong(columnEnd);
            // Any nonzero ALL_DAY value counts as all-day.
            instance.allDay = cursor.getInt(columnAllDay) != 0;
            if (instance.allDay) {
                // All-day bounds are stored in UTC; they are moved to local midnight before the
                // begin is checked against the window end.
                instance.begin = fromUtcMillis(instance.begin);
                // For example, in a zone at UTC+2, an all-day begin at midnight UTC becomes
                // 7,200,000 ms earlier, which is local midnight.
                instance.end = fromUtcMillis(instance.end);
                // Only all-day instances are checked against the window. A begin strictly after
                // window.end drops the row before any other column is read, a begin equal to it is
                // kept, and timed instances are never filtered here.
                if (instance.begin > window.end.getTime()) {
                    LogUtil.debugFormat("CalEventQueries", "CwUtil:Dropping next day event:%s", debugTrim(instance.title));
                    continue;
                }
            }
            instance.description = cursor.getString(columnDescription);
            instance.location = cursor.getString(columnLocation);
            instance.eventColor = cursor.getInt(columnEventColor);
            instance.calColor = cursor.getInt(columnCalColor);
            instance.ownerAccount = cursor.getString(columnOwnerAccount);
            // An empty owner account is stored as null, so only null marks a missing one.
            if (TextUtils.isEmpty(instance.ownerAccount)) {
                instance.ownerAccount = null;
            }
            // Instances are grouped by their event id, not their own id, so several instances of
            // one event share a list.
            listFor(instances, instance.eventId).add(instance);
        }
        return instances;
    }

    private Object readAttendees(Cursor cursor) {
        LongArrayList eventIds = (LongArrayList) filter;
        int columnEventId = cursor.getColumnIndex(CalendarContract.Attendees.EVENT_ID);
        int columnEmail = cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_EMAIL);
        int columnName = cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_NAME);
        int columnStatus = cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_STATUS);
        int columnRelationship = cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP);
        LongSparseArray attendees = new LongSparseArray();
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(columnEventId);
            // Rows of events that the LongArrayList rejects are skipped before any other column is
            // read.
            if (!eventIds.isAllowed(eventId)) {
                continue;
            }
            String email = cursor.getString(columnEmail);
            // Email is the one field a row must have to be kept.
            if (email == null) {
                LogUtil.error("CalEventQueries", "Found attendee without email address. Skipping.");
                continue;
            }
            AutoValue_Attendee$Builder builder = (AutoValue_Attendee$Builder) Attendee.newBuilder();
            builder.setEventId(eventId);
            builder.email = email;
            builder.name = cursor.getString(columnName);
            builder.setStatus(cursor.getInt(columnStatus));
            builder.setRelationship(cursor.getInt(columnRelationship));
            listFor(attendees, eventId).add(builder.build());
        }
        return attendees;
    }

    private Object readReminders(Cursor cursor) {
        LongArrayList eventIds = (LongArrayList) filter;
        int columnEventId = cursor.getColumnIndex(CalendarContract.Reminders.EVENT_ID);
        int columnMinutes = cursor.getColumnIndex(CalendarContract.Reminders.MINUTES);
        int columnMethod = cursor.getColumnIndex(CalendarContract.Reminders.METHOD);
        LongSparseArray reminders = new LongSparseArray();
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(columnEventId);
            if (!eventIds.isAllowed(eventId)) {
                continue;
            }
            int method = cursor.getInt(columnMethod);
            // Only alert reminders are kept.
            if (method != CalendarContract.Reminders.METHOD_ALERT) {
                continue;
            }
            ReminderBuilder builder = Reminder.newBuilder();
            builder.setEventId(eventId);
            builder.setMinute(cursor.getInt(columnMinutes));
            builder.setMethod(method);
            listFor(reminders, eventId).add(builder.build());
        }
        return reminders;
    }

    /**
     * Gets the list for an event id or creates it, so the first row of an event adds the key and
     * later rows append in cursor order.
     */
    private static List listFor(LongSparseArray map, long eventId) {
        List list = (List) map.get(eventId);
        if (list == null) {
            list = new ArrayList();
            map.put(eventId, list);
        }
        return list;
    }

    /** Moves a UTC timestamp to the same wall-clock time in the default time zone. */
    private static long fromUtcMillis(long timestamp) {
        // The offset is the one in effect at the UTC instant itself, daylight saving included.
        return timestamp - TimeZone.getDefault().getOffset(timestamp);
    }

    /** Keeps the first three characters of a title for debug logs. */
    private static String debugTrim(String text) {
        // A null title, or one shorter than three characters, is returned unchanged, while
        // "Meeting" becomes "Mee".
        return text != null && text.length() >= 3 ? text.substring(0, 3) : text;
    }
}
