/*
 * Picks which event to show from a list. It tracks the latest-started event in progress at now and
 * the earliest event starting at or after now. All-day events, and events whose status or own
 * attendee status is 2, are skipped. An empty list gives null.
 */
package com.google.android.clockwork.home.complications.providers;

import java.util.List;

public final class NextEventUtil {
    public static NextEventUtil$Event chooseNextEvent(List list, long now, long threshold) {
        NextEventUtil$Event upcoming = null;
        NextEventUtil$Event current = null;
        for (NextEventUtil$Event event : (List<NextEventUtil$Event>) list) {
            if (event.status != 2 && !event.isAllDay && event.selfAttendeeStatus != 2) {
                if (event.startTime <= now && event.endTime > now) {
                    if (current == null || event.startTime > current.startTime) {
                        current = event;
                    }
                    // Setting event to upcoming makes the shared assignment below leave upcoming
                    // unchanged. Only an event that is not running, starts at or after now, and
                    // starts before the current pick replaces it; ties keep the earlier entry.
                    event = upcoming;
                } else if (event.startTime < now || !(upcoming == null || event.startTime < upcoming.startTime)) {
                    event = upcoming;
                }
            } else {
                event = upcoming;
            }
            upcoming = event;
        }
        // Keep the ongoing event only if it began recently and the next one is still far off.
        if (upcoming != null) {
            if (current == null) {
                current = upcoming;
            } else if (now - current.startTime >= threshold || upcoming.startTime - now <= threshold) {
                current = upcoming;
            }
        }
        return current;
    }
}
