/*
 * Holds calendar event instances grouped by day in a TreeMap keyed by Date, together with the
 * EventWindow it was built for. It hands them out as (day, events) pairs in ascending date order.
 * EVENT_COMPARABLE orders events within a day, and the calendar field is a shared
 * GregorianCalendar for date work.
 */
package com.google.android.clockwork.calendar;

import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class EventDiarizer implements Iterable<Pair<Date, List<EventInstance>>> {
    public static final Comparator EVENT_COMPARABLE;
    public final Calendar calendar;
    public final TreeMap<Date, List<EventInstance>> eventsByDay;
    public final EventWindow eventWindow;

    static {
        // Orders timed events before all-day ones, then by earlier begin, then by earlier end,
        // then by title with untitled last, and uses eventId to break ties between equal titles.
        // Example: two timed events both beginning at 1000 and ending at 2000 and 3000 sort the
        // 2000 one first.
        EVENT_COMPARABLE = new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                EventInstance eventInstance1 = (EventInstance) first;
                EventInstance eventInstance2 = (EventInstance) second;
                if (eventInstance1.allDay != eventInstance2.allDay) {
                    return eventInstance1.allDay ? 1 : -1;
                }
                if (eventInstance1.begin != eventInstance2.begin) {
                    // Only reached when the begin values differ, so the >= test acts as a strict
                    // greater-than.
                    return eventInstance1.begin >= eventInstance2.begin ? 1 : -1;
                } else {
                    if (eventInstance1.end != eventInstance2.end) {
                        return eventInstance1.end >= eventInstance2.end ? 1 : -1;
                    } else if (TextUtils.equals(eventInstance1.title, eventInstance2.title)) {
                        return eventInstance1.eventId > eventInstance2.eventId ? 1 : (eventInstance1.eventId < eventInstance2.eventId ? -1 : 0);
                    } else if (eventInstance1.title != null && eventInstance2.title != null) {
                        return eventInstance1.title.compareTo(eventInstance2.title);
                    } else {
                        // Titled events sort before untitled ones.
                        if (eventInstance1.title != null) {
                            return -1;
                        }
                        return 1;
                    }
                }
            }
        };
    }

    public EventDiarizer(EventWindow eventWindow) {
        this.calendar = new GregorianCalendar();
        this.eventsByDay = new TreeMap();
        this.eventWindow = (EventWindow) Preconditions.checkNotNull(eventWindow);
        if (Log.isLoggable("EventDiarizer", Log.DEBUG)) {
            String valueOf = String.valueOf(this.eventWindow);
            // The capacity of 25 is the length of the fixed prefix text.
            Log.d("EventDiarizer", new StringBuilder(String.valueOf(valueOf).length() + 25).append("Constructing with window ").append(valueOf).toString());
        }
    }

    @Override
    public final Iterator<Pair<Date, List<EventInstance>>> iterator() {
        return new Iterator<Pair<Date, List<EventInstance>>>() {
            // Walks the live key set, so the map must not be structurally changed during
            // iteration, or TreeMap's fail-fast iterator throws ConcurrentModificationException.
            private Iterator<Date> keys = EventDiarizer.this.eventsByDay.keySet().iterator();

            @Override
            public final boolean hasNext() {
                return this.keys.hasNext();
            }

            @Override
            public final Pair<Date, List<EventInstance>> next() {
                Date day = (Date) this.keys.next();
                // Looks each day's list up again; the pair refers to the map's own list.
                return new Pair(day, (List) EventDiarizer.this.eventsByDay.get(day));
            }
        };
    }
}
