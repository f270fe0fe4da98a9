package unnamed;

/**
 * Column name to type maps for events, reminders and attendees. Each map is built once when the
 * class loads and never changes afterwards.
 */
public final class CalendarSchemas {
    public static final ConstantMap ATTENDEE_COLUMNS;
    public static final ConstantMap EVENT_COLUMNS;
    public static final ConstantMap REMINDER_COLUMNS;

    static {
        ConstantMapBuilder eventColumns = new ConstantMapBuilder();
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
        ConstantMapBuilder reminderColumns = new ConstantMapBuilder();
        // event_id is the column that links reminders, and attendees below, to an event row.
        reminderColumns.put("event_id", ColumnType.INTEGER);
        reminderColumns.put("minutes", ColumnType.INTEGER);
        reminderColumns.put("method", ColumnType.INTEGER);
        REMINDER_COLUMNS = reminderColumns.build();
        ConstantMapBuilder attendeeColumns = new ConstantMapBuilder();
        attendeeColumns.put("event_id", ColumnType.INTEGER);
        attendeeColumns.put("attendeeEmail", ColumnType.STRING);
        attendeeColumns.put("attendeeName", ColumnType.STRING);
        attendeeColumns.put("attendeeStatus", ColumnType.INTEGER);
        attendeeColumns.put("attendeeRelationship", ColumnType.INTEGER);
        ATTENDEE_COLUMNS = attendeeColumns.build();
    }
}
