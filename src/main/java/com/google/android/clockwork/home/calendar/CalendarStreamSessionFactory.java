/*
 * Creates a new CalendarStreamSession around a stream client for each refresh.
 */
package com.google.android.clockwork.home.calendar;

import com.google.android.clockwork.stream.StreamClient;

public interface CalendarStreamSessionFactory {
    CalendarStreamSession create(StreamClient streamClient);
}
