/*
 * Answers calendar queries by sending content-URI queries through CalendarContentResolver and
 * passing each cursor to a matching processor that builds a LongSparseArray keyed by event id.
 * queryInstances puts the window bounds into the URI. queryAttendees and queryReminders narrow
 * rows by event id in an SQL selection unless the URIs are the wearable ones; in every case the
 * processor's EventIdFilter narrows them again. The file also holds the helpers and comparator
 * that the processors call.
 */
package com.google.android.clockwork.calendar;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Reminders;
import android.support.v4.util.LongSparseArray;

import com.google.android.clockwork.common.calendar.CalendarColumns;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/** {@link CalendarEventQueries} implementation */
public final class ContentResolverEventQueries implements CalendarEventQueries {

  /**
   * The column order comes from key-set iteration. This is harmless because the processors look up
   * each column index by name.
   */
  private static final String[] INSTANCE_PROJECTION;
  private static final String[] REMINDER_PROJECTION;
  private static final String[] ATTENDEE_PROJECTION;

  /**
   * Orders attendees with organizers first. Within the same organizer flag, the order is accepted,
   * declined, tentative, invited or none, then any other status, with ties broken by name. For
   * example, an organizer who declined sorts before a non-organizer who accepted.
   */
  public static final Comparator<Attendee> ATTENDEES_COMPARATOR = new Comparator<Attendee>() {
    @Override
    public int compare(Attendee a, Attendee b) {
      final boolean isSelfOrganizer = a.relationship == Attendees.RELATIONSHIP_ORGANIZER;
      final boolean areOther = b.relationship == Attendees.RELATIONSHIP_ORGANIZER;
      if (isSelfOrganizer != areOther) {
        return isSelfOrganizer ? -1 : 1;
      }
      // Same organizer status, so order by attendee status.
      final boolean aState = a.status == Attendees.ATTENDEE_STATUS_ACCEPTED;
      final boolean bState = b.status == Attendees.ATTENDEE_STATUS_ACCEPTED;
      if (aState != bState) {
        return aState ? -1 : 1;
      }

      final boolean aDeclined = a.status == Attendees.ATTENDEE_STATUS_DECLINED;
      final boolean bDeclined = b.status == Attendees.ATTENDEE_STATUS_DECLINED;
      if (aDeclined != bDeclined) {
        return aDeclined ? -1 : 1;
      }

      final boolean aTentative = a.status == Attendees.ATTENDEE_STATUS_TENTATIVE;
      final boolean bTentative = b.status == Attendees.ATTENDEE_STATUS_TENTATIVE;
      if (aTentative != bTentative) {
        return aTentative ? -1 : 1;
      }

      // By this point the two attendees match on accepted, declined and tentative, so only
      // invited/none is compared against an unrecognized status; equal flags fall through to the
      // name order.
      final boolean aOther = a.status == Attendees.ATTENDEE_STATUS_INVITED
          || a.status == Attendees.ATTENDEE_STATUS_NONE;
      final boolean bOther = b.status == Attendees.ATTENDEE_STATUS_INVITED
          || b.status == Attendees.ATTENDEE_STATUS_NONE;
      if (aOther && bOther) {
        return compareName(a, b);
      }
      if (aOther == bOther) {
        return compareName(a, b);
      }
      return aOther ? -1 : 1;
    }

    private int compareName(final Attendee a, final Attendee b) {
      // A null name compares as the empty string, so it sorts before any non-empty name and cannot
      // throw.
      final String aName = a.name == null ? "" : a.name;
      final String bName = b.name == null ? "" : b.name;
      return aName.compareTo(bName);
    }
  };

  static {
    // Initialize PROJECTION arrays
    Set<String> columns = CalendarColumns.INSTANCE_FIELDS.keySet();
    INSTANCE_PROJECTION = columns.toArray(new String[columns.size()]);

    columns = CalendarColumns.REMINDER_FIELDS.keySet();
    REMINDER_PROJECTION = columns.toArray(new String[columns.size()]);

    columns = CalendarColumns.ATTENDEE_FIELDS.keySet();
    ATTENDEE_PROJECTION = columns.toArray(new String[columns.size()]);
  }

  private final CalendarContentResolver contentResolver;
  private final CalendarUriCreator calendarUris;
  private final CalendarFilter calendarFilter;
  private final boolean isWear;

  /**
   * Create {@link ContentResolverEventQueries} instance.
   *
   * @param contentResolver Resolves queries/updates to content URIs
   * @param calendarUris Calendar content URI utility class
   * @param calendarFilter Filter handed to the instance cursor processor
   */
  public ContentResolverEventQueries(CalendarContentResolver contentResolver,
      CalendarUriCreator calendarUris, CalendarFilter calendarFilter) {
    this.contentResolver = Preconditions.checkNotNull(contentResolver);
    this.calendarUris = Preconditions.checkNotNull(calendarUris);
    this.calendarFilter = Preconditions.checkNotNull(calendarFilter);
    // Uses reference identity with WEARABLE_INSTANCE. When true, the attendee and reminder queries
    // send no selection and depend only on the processors' filters.
    this.isWear = calendarUris == CalendarUriCreator.WEARABLE_INSTANCE;
  }

  @Override
  public LongSparseArray<List<EventInstance>> queryInstances(EventWindow window) {
    long begin = window.windowStart.getTime();
    long end = window.windowEnd.getTime();
    // Equal start and end pass. An end before the start throws IllegalArgumentException before any
    // query runs.
    Preconditions.checkArgument(end - begin >= 0L, "end cannot be before begin time");
    Uri.Builder builder = calendarUris.instancesUri.buildUpon();
    // The begin and end milliseconds become two path segments, in that order, after the instances
    // URI.
    ContentUris.appendId(builder, begin);
    ContentUris.appendId(builder, end);
    return (LongSparseArray<List<EventInstance>>) contentResolver.queryAndProcess(
        builder.build(),
        INSTANCE_PROJECTION,
        /* selection= */ null,
        /* selectionArgs= */ null,
        new ContentResolverEventQueries$InstanceCursorProcessor(calendarFilter, window));
  }

  @Override
  public LongSparseArray<List<Attendee>> queryAttendees(long[] eventIdFilter) {
    ContentResolverEventQueries$EventIdFilter filter =
        new ContentResolverEventQueries$EventIdFilter(eventIdFilter);
    // Build a selection string to select all the relevant attendee rows.
    String selection = null;
    String[] args = null;
    if (!isWear) {
      // Builds one placeholder per id. For example, ids {5, 9} give the selection EVENT_ID IN
      // (?,?) with args ["5","9"], so values are bound instead of pasted into the SQL text.
      args = new String[eventIdFilter.length];
      final StringBuilder queryBuilder = new StringBuilder();
      queryBuilder.append(Attendees.EVENT_ID);
      queryBuilder.append(" IN (");
      final int argsLimit = eventIdFilter.length;
      for (int i = 0; i < argsLimit; i++) {
        if (i > 0){
          queryBuilder.append(",");
        }
        queryBuilder.append("?");
        args[i] = Long.toString(eventIdFilter[i]);
      }
      queryBuilder.append(")");
      // selection statement.
      selection = queryBuilder.toString();
    }

    return (LongSparseArray<List<Attendee>>) contentResolver.queryAndProcess(
        calendarUris.attendeesUri,
        ATTENDEE_PROJECTION,
        selection,
        args,
        new ContentResolverEventQueries$AttendeeCursorProcessor(filter));
  }

  @Override
  public LongSparseArray<List<Reminder>> queryReminders(long[] eventIdFilter) {
    String selection = null;
    String[] args = null;
    ContentResolverEventQueries$EventIdFilter filter =
        new ContentResolverEventQueries$EventIdFilter(eventIdFilter);
    if (!isWear) {
      args = new String[eventIdFilter.length];
      // Build a selection string to select all the alert reminder rows.
      final StringBuilder queryBuilder = new StringBuilder();
      // The alert method constant is written into the SQL text, so args holds only the event ids
      // and its length matches the placeholders added below.
      queryBuilder.append(Reminders.METHOD).append(" IN (")
          .append(Reminders.METHOD_ALERT).append(")");
      queryBuilder.append(" AND ");
      queryBuilder.append(Reminders.EVENT_ID);
      queryBuilder.append(" IN (");
      final int argsLimit = eventIdFilter.length;
      for (int i = 0; i < argsLimit; i++) {
        if (i > 0){
          queryBuilder.append(",");
        }
        queryBuilder.append("?");
        args[i] = Long.toString(eventIdFilter[i]);
      }
      queryBuilder.append(")");
      // selection statement.
      selection = queryBuilder.toString();
    }

    return (LongSparseArray<List<Reminder>>) contentResolver.queryAndProcess(
        calendarUris.remindersUri,
        REMINDER_PROJECTION,
        selection,
        args,
        new ContentResolverEventQueries$ReminderCursorProcessor(filter));
  }

  /**
   * This is a collection extension function. It will ensure
   * the {@code List} exists for the key item.
   */
  static <T> List<T> safeGet(LongSparseArray<List<T>> elementMap, long key) {
    // On the first call for a key, this stores a new empty list and returns it. Later calls return
    // that same list, so callers can add to it directly.
    List<T> data = elementMap.get(key, null);
    if (data == null) {
      data = new ArrayList<>();
      elementMap.put(key, data);
    }
    return data;
  }

  /**
   * Converts a UTC timestamp to the corresponding epoch time in the current default timezone.
   */
  static long fromUtcMillis(long timestamp) {
    final TimeZone tz = TimeZone.getDefault();
    // The offset is taken at the given instant and includes daylight saving. For example, in a
    // UTC+2 zone, midnight UTC minus two hours is local midnight of the same calendar date.
    return timestamp - tz.getOffset(timestamp);
  }

  /**
   * Used for debug logging. It returns the first three characters, so "Standup" becomes "Sta".
   * Null or shorter text comes back unchanged.
   */
  static String debugTrim(String text) {
    if (text != null && text.length() >= 3) {
      return text.substring(0, 3);
    } else {
      return text;
    }
  }
}
