/*
 * Turns an attendee cursor into a map from event id to that event's attendees, keeping only rows
 * whose event id passes the given EventIdFilter and that have an email address. Column indices are
 * looked up once, then rows are read in a single pass. Each event's list is created on first use
 * through safeGet. After all rows are read, each list is sorted with ATTENDEES_COMPARATOR.
 * getDefaultValue returns an empty map of the same type.
 */
package com.google.android.clockwork.calendar;

import android.database.Cursor;
import android.provider.CalendarContract.Attendees;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

final class ContentResolverEventQueries$AttendeeCursorProcessor
    implements CalendarContentResolver$CursorProcessor {

    private static final String TAG = "CalEventQueries";

    private final ContentResolverEventQueries$EventIdFilter filter;

    ContentResolverEventQueries$AttendeeCursorProcessor(
        ContentResolverEventQueries$EventIdFilter filter) {
      // A null filter fails here at construction with NullPointerException, instead of on the
      // first cursor row.
      this.filter = Preconditions.checkNotNull(filter);
    }

    @Override
    public Object getDefaultValue() {
      return new LongSparseArray<List<Attendee>>();
    }

    @Override
    public Object processCursor(Cursor attendeeCursor) {
      LongSparseArray<List<Attendee>> attendeeMap = new LongSparseArray<>();
      int columnEventId = attendeeCursor.getColumnIndex(Attendees.EVENT_ID);
      int columnEmail = attendeeCursor.getColumnIndex(Attendees.ATTENDEE_EMAIL);
      int columnName = attendeeCursor.getColumnIndex(Attendees.ATTENDEE_NAME);
      int columnStatus = attendeeCursor.getColumnIndex(Attendees.ATTENDEE_STATUS);
      int columnRelationship = attendeeCursor.getColumnIndex(Attendees.ATTENDEE_RELATIONSHIP);
      while (attendeeCursor.moveToNext()) {
        Attendee attendee = new Attendee();

        long eventId = attendeeCursor.getLong(columnEventId);
        boolean passesFilter = this.filter.apply(Long.valueOf(eventId));

        if(passesFilter){
          attendee.eventId = eventId;
          attendee.email = attendeeCursor.getString(columnEmail);
          attendee.name = attendeeCursor.getString(columnName);
          attendee.status = attendeeCursor.getInt(columnStatus);
          attendee.relationship = attendeeCursor.getInt(columnRelationship);

          // The email check runs before safeGet. A row without an email therefore never creates a
          // list, so an event whose attendees all lack email gets no key in the map.
          if (attendee.email == null) {
            Log.e(TAG, "Found attendee without email address. Skipping.");
            continue;
          }
          List<Attendee> attendeeList =
              ContentResolverEventQueries.safeGet(attendeeMap, attendee.eventId);
          attendeeList.add(attendee);
        }
      }

      // Sort the attendees by status and user interest (e.g. organizer first).
      int size = attendeeMap.size();
      // Sorting waits until every row is read, because one event's attendees can be spread across
      // the cursor in any order.
      for (int i = 0; i < size; i++) {
        List<Attendee> attendeeList = attendeeMap.valueAt(i);
        Collections.sort(attendeeList, ContentResolverEventQueries.ATTENDEES_COMPARATOR);
      }

      return attendeeMap;
    }
  }
