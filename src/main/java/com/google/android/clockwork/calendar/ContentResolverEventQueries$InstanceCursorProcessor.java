/*
 * Turns a calendar instances cursor into a map from event id to EventInstance objects, so a
 * recurring event's occurrences share one list. Rows with a visible value of 0 are skipped.
 * All-day begin and end times are shifted by fromUtcMillis, and an all-day instance is dropped if
 * its shifted start falls after the window end. An empty owner account is stored as null.
 * getDefaultValue returns null rather than an empty map, unlike the attendee and reminder
 * processors.
 */
package com.google.android.clockwork.calendar;

import android.database.Cursor;
import android.provider.CalendarContract.Instances;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.List;

final class ContentResolverEventQueries$InstanceCursorProcessor
    implements CalendarContentResolver$CursorProcessor {

    private static final String TAG = "CalEventQueries";

    private final CalendarFilter calendarFilter;
    private final EventWindow eventWindow;


    ContentResolverEventQueries$InstanceCursorProcessor(CalendarFilter calendarFilter,
        EventWindow eventWindow) {
      this.calendarFilter = Preconditions.checkNotNull(calendarFilter);
      this.eventWindow = Preconditions.checkNotNull(eventWindow);
    }

    @Override
    public Object getDefaultValue() {
      return null;
    }

    @Override
    public Object processCursor(Cursor instances) {
      int columnInstanceId = instances.getColumnIndex(Instances._ID);
      int columnEventId = instances.getColumnIndex(Instances.EVENT_ID);
      int columnTitle = instances.getColumnIndex(Instances.TITLE);
      int columnBegin = instances.getColumnIndex(Instances.BEGIN);
      int columnEnd = instances.getColumnIndex(Instances.END);
      int columnAllDay = instances.getColumnIndex(Instances.ALL_DAY);
      int columnDescription = instances.getColumnIndex(Instances.DESCRIPTION);
      int columnLocation = instances.getColumnIndex(Instances.EVENT_LOCATION);

      int columnEventColor = instances.getColumnIndex(Instances.EVENT_COLOR);
      int columnCalColor = instances.getColumnIndex(Instances.CALENDAR_COLOR);
      int columnOwnerAccount = instances.getColumnIndex(Instances.OWNER_ACCOUNT);
      int columnVisible = instances.getColumnIndex(Instances.VISIBLE);
      int columnCalId = instances.getColumnIndex(Instances.CALENDAR_ID);

      // The row count is an upper bound on the number of keys. Several instances of one recurring
      // event share a key, so the map can end up with fewer keys.
      LongSparseArray<List<EventInstance>> instancesMap =
          new LongSparseArray<>(instances.getCount()); // size is a guess
      while (instances.moveToNext()) {
        int visible = instances.getInt(columnVisible);
        String calId = String.valueOf(instances.getInt(columnCalId));
        // Rows of a calendar the user has hidden are not returned.
        if (visible == 0) {
          continue;
        }

        EventInstance instance = new EventInstance();

        instance.id = instances.getLong(columnInstanceId);
        instance.eventId = instances.getLong(columnEventId);
        instance.title = instances.getString(columnTitle);
        instance.begin = instances.getLong(columnBegin);
        instance.end = instances.getLong(columnEnd);
        // Any nonzero stored value counts as all-day.
        instance.allDay = (instances.getInt(columnAllDay) != 0);

        if (instance.allDay) {
          // All-day times are stored in UTC; shift them to the default timezone.
          instance.begin = ContentResolverEventQueries.fromUtcMillis(instance.begin);
          instance.end = ContentResolverEventQueries.fromUtcMillis(instance.end);

          // The test compares the shifted start, so it works in local time. The later fields are
          // read only after this check, so a dropped row costs no further column reads. Only
          // all-day instances get this check; timed instances outside the window end are kept as
          // the provider returned them.
          if (instance.begin > eventWindow.windowEnd.getTime()) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
              // Only the first three characters of the title reach the debug log.
              final String displayName = ContentResolverEventQueries.debugTrim(instance.title);
              Log.d(TAG, String.format("CwUtil:Dropping next day event:%s", displayName));
            }
            continue;
          }
        }
        instance.description = instances.getString(columnDescription);
        instance.location = instances.getString(columnLocation);
        instance.eventColor = instances.getInt(columnEventColor);
        instance.calColor = instances.getInt(columnCalColor);
        instance.ownerAccount = instances.getString(columnOwnerAccount);

        // Both null and empty strings end up as null, so consumers need only one check.
        if (TextUtils.isEmpty(instance.ownerAccount)) {
          instance.ownerAccount = null;
        }

        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, instance.toString());
        }
        // Instances are grouped by event id, not by instance id.
        List<EventInstance> instanceList =
            ContentResolverEventQueries.safeGet(instancesMap, instance.eventId);
        instanceList.add(instance);
      }

      return instancesMap;
    }
  }
