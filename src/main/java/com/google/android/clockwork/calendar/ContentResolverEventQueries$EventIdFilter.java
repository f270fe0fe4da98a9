/*
 * Predicate over event ids that passes an id only if it was in the array given at construction; it
 * backs the attendee and reminder processors.
 */
package com.google.android.clockwork.calendar;

import android.util.Log;

import com.google.common.base.Predicate;

import java.util.HashSet;
import java.util.Set;

final class ContentResolverEventQueries$EventIdFilter implements Predicate<Long> {
    private static final String TAG = "CalEventQueries";

    private final Set<Long> eventIds;

    public ContentResolverEventQueries$EventIdFilter(long[] eventIds) {
      // Duplicate ids in the array collapse into one set entry. The capacity is sized from the
      // array length.
      this.eventIds = new HashSet<Long>(eventIds.length);
      for (int i = 0; i < eventIds.length; i++) {
        this.eventIds.add(eventIds[i]);
      }
    }

    @Override
    public boolean apply(Long eventId) {
      final boolean pass = this.eventIds.contains(eventId);
      // Rejections are logged only when verbose logging is enabled for the tag, so normal
      // filtering costs no string building.
      if (pass == false && Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, "Filtering out event for b/32273800: " + eventId);
      }
      return pass;
    }
  }
