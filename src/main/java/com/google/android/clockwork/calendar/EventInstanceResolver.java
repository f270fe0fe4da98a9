/*
 * Contract for querying calendar event instances for a given EventWindow.
 */
package com.google.android.clockwork.calendar;

import java.util.List;

public interface EventInstanceResolver {
    List<EventInstance> queryCalendarEventInstances(EventWindow eventWindow, boolean flag);
}
