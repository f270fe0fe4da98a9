/*
 * Maps column names to field kinds in three fixed immutable sets, for instances, reminders and
 * attendees; event_id appears in every set.
 */
package com.google.android.clockwork.common.calendar;

import com.google.common.collect.ImmutableMap;

/**
 * Columns in the Android Calendar database.
 */
public final class CalendarColumns {
    /**
     * Iteration follows the order of the put calls, because ImmutableMap keeps insertion order; a
     * repeated key would make build throw.
     */
    public static final ImmutableMap INSTANCE_FIELDS = new ImmutableMap.Builder().put("_id", CalendarColumns$FieldType.INTEGER).put("event_id", CalendarColumns$FieldType.INTEGER).put("title", CalendarColumns$FieldType.STRING).put("begin", CalendarColumns$FieldType.INTEGER).put("end", CalendarColumns$FieldType.INTEGER).put("allDay", CalendarColumns$FieldType.BOOLEAN).put("description", CalendarColumns$FieldType.STRING).put("eventLocation", CalendarColumns$FieldType.STRING).put("eventColor", CalendarColumns$FieldType.INTEGER).put("calendar_color", CalendarColumns$FieldType.INTEGER).put("ownerAccount", CalendarColumns$FieldType.STRING).put("visible", CalendarColumns$FieldType.BOOLEAN).put("calendar_id", CalendarColumns$FieldType.INTEGER).build();
    /**
     * Every reminder column is typed INTEGER.
     */
    public static final ImmutableMap REMINDER_FIELDS = new ImmutableMap.Builder().put("event_id", CalendarColumns$FieldType.INTEGER).put("minutes", CalendarColumns$FieldType.INTEGER).put("method", CalendarColumns$FieldType.INTEGER).build();
    /**
     * Attendee status and relationship are typed as integers, while email and name are typed as
     * strings.
     */
    public static final ImmutableMap ATTENDEE_FIELDS = new ImmutableMap.Builder().put("event_id", CalendarColumns$FieldType.INTEGER).put("attendeeEmail", CalendarColumns$FieldType.STRING).put("attendeeName", CalendarColumns$FieldType.STRING).put("attendeeStatus", CalendarColumns$FieldType.INTEGER).put("attendeeRelationship", CalendarColumns$FieldType.INTEGER).build();
}
