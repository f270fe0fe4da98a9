/*
 * Turns a reminders cursor into a map from event id to alert reminders. A row is kept only if its
 * event id passes the EventIdFilter and its method equals METHOD_ALERT. Events without a kept
 * reminder get no key. getDefaultValue returns an empty map.
 */
package com.google.android.clockwork.calendar;

import android.database.Cursor;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Reminders;
import android.support.v4.util.LongSparseArray;

import com.google.common.base.Preconditions;

import java.util.List;

final class ContentResolverEventQueries$ReminderCursorProcessor
    implements CalendarContentResolver$CursorProcessor {

    private final ContentResolverEventQueries$EventIdFilter filter;

    ContentResolverEventQueries$ReminderCursorProcessor(
        ContentResolverEventQueries$EventIdFilter filter) {
      this.filter = Preconditions.checkNotNull(filter);
    }

    @Override
    public Object getDefaultValue() {
      return new LongSparseArray<List<Reminder>>();
    }

    @Override
    public Object processCursor(Cursor reminders) {
      LongSparseArray<List<Reminder>> remindersMap = new LongSparseArray<>();

      int columnEventId = reminders.getColumnIndex(Reminders.EVENT_ID);
      int columnMinutes = reminders.getColumnIndex(Reminders.MINUTES);
      int columnMethod = reminders.getColumnIndex(Reminders.METHOD);
      while (reminders.moveToNext()) {
        long eventId = reminders.getLong(columnEventId);
        boolean passesFilter = this.filter.apply(Long.valueOf(eventId));

        if (passesFilter){
          Reminder reminder = new Reminder();
          reminder.eventId = eventId;
          reminder.minute = reminders.getInt(columnMinutes);
          reminder.method = reminders.getInt(columnMethod);

          // This check repeats the METHOD clause of the SQL selection. It is still needed because
          // queryReminders sends no selection for the wearable URIs, so rows with any method can
          // arrive here.
          if (reminder.method == CalendarContract.Reminders.METHOD_ALERT){
            List<Reminder> reminderList =
                ContentResolverEventQueries.safeGet(remindersMap, eventId);
            reminderList.add(reminder);
          }
        }
      }

      return remindersMap;
    }
  }
