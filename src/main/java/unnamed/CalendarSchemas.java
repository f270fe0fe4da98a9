/*
 * Maps each column name read from three calendar tables (event instances, reminders and attendees)
 * to the ColumnType a reader should use for it. The maps are built once in the static initializer
 * and cannot change afterwards.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

public final class CalendarSchemas {
    public static final ImmutableMap ATTENDEE_COLUMNS;
    public static final ImmutableMap EVENT_COLUMNS;
    public static final ImmutableMap REMINDER_COLUMNS;

    static {
        // ImmutableMap keeps insertion order, so iterating a map follows the order of these put
        // calls; a repeated key would make build() throw IllegalArgumentException.
        ImmutableMap.Builder eventColumns = new ImmutableMap.Builder();
        eventColumns.put("_id", ColumnType.INTEGER);
        eventColumns.put("event_id", ColumnType.INTEGER);
        eventColumns.put("title", ColumnType.STRING);
        eventColumns.put("begin", ColumnType.INTEGER);
        eventColumns.put("end", ColumnType.INTEGER);
        eventColumns.put("allDay", ColumnType.BOOLEAN);
        eventColumns.put("description", ColumnType.STRING);
        eventColumns.put("eventLocation", ColumnType.STRING);
        eventColumns.put("eventColor", ColumnType.INTEGER);
        eventColumns.put("calendar_color", ColumnType.INTEGER);
        eventColumns.put("ownerAccount", ColumnType.STRING);
        eventColumns.put("visible", ColumnType.BOOLEAN);
        eventColumns.put("calendar_id", ColumnType.INTEGER);
        EVENT_COLUMNS = eventColumns.build();
        // event_id appears in all three maps, so it is the column shared by reminder, attendee and
        // event rows.
        ImmutableMap.Builder reminderColumns = new ImmutableMap.Builder();
        reminderColumns.put("event_id", ColumnType.INTEGER);
        reminderColumns.put("minutes", ColumnType.INTEGER);
        reminderColumns.put("method", ColumnType.INTEGER);
        REMINDER_COLUMNS = reminderColumns.build();
        ImmutableMap.Builder attendeeColumns = new ImmutableMap.Builder();
        attendeeColumns.put("event_id", ColumnType.INTEGER);
        attendeeColumns.put("attendeeEmail", ColumnType.STRING);
        attendeeColumns.put("attendeeName", ColumnType.STRING);
        attendeeColumns.put("attendeeStatus", ColumnType.INTEGER);
        attendeeColumns.put("attendeeRelationship", ColumnType.INTEGER);
        ATTENDEE_COLUMNS = attendeeColumns.build();
    }
}
