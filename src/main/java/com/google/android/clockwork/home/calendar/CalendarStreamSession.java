/*
 * Holds the state of one refresh: cards that must be posted, cards to re-post only if already
 * shown, the earliest wake-up seen, and the instant against which wake-ups are computed.
 * CalendarEventService fills the public fields and then uses the stream client and logger here to
 * apply the result.
 */
package com.google.android.clockwork.home.calendar;

import com.google.common.base.Preconditions;
import android.util.Log;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.stream.StreamClient;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class CalendarStreamSession {
    /**
     * Maps stream item id to StreamItem for events whose reminder is due.
     */
    public final Map ensurePresent = new HashMap();
    public final CalendarEventIdGenerator eventIdGenerator;
    public final CwEventLogger eventLogger;
    /**
     * Maps stream item id to StreamItem for events shown only if their card is already in the
     * stream.
     */
    public final Map keepIfPresent = new HashMap();
    /**
     * Starts at Long.MAX_VALUE, meaning no wake-up yet, so the first Math.min takes any real time.
     */
    public long nextWakeUp = 9223372036854775807L;
    private final long now;
    public final StreamClient streamClient;

    public CalendarStreamSession(CalendarEventIdGenerator eventIdGenerator, CwEventLogger eventLogger,
            StreamClient streamClient, Date now) {
        this.eventIdGenerator = Preconditions.checkNotNull(eventIdGenerator);
        this.eventLogger = Preconditions.checkNotNull(eventLogger);
        this.streamClient = Preconditions.checkNotNull(streamClient);
        // A null date is rejected here, and only its millisecond value is kept.
        this.now = Preconditions.checkNotNull(now).getTime();
        if (Log.isLoggable("CalStreamSession", Log.DEBUG)) {
            Log.d("CalStreamSession",
                    new StringBuilder(String.valueOf(now).length() + 21)
                            .append("Creating session for ").append(String.valueOf(now)).toString());
        }
    }

    /**
     * Returns the earlier of the next reminder after now and the event's end, but ignores an end
     * that has passed. For example, at 10:00 with a reminder at 10:15 and end 11:00 it gives
     * 10:15; with no reminder (Long.MAX_VALUE) it gives 11:00; with an end of 09:30 it gives the
     * reminder time.
     */
    final long getNextWakeUp(EventInstance event) {
        long reminderTime = event.getFirstReminderAfter(now);
        long expirationTime = event.end;
        if (Log.isLoggable("CalStreamSession", Log.DEBUG)) {
            // Long.MAX_VALUE is shown as "N/A" rather than as a date.
            String reminderStr = reminderTime != Long.MAX_VALUE ? new Date(reminderTime).toString() : "N/A";
            String expireStr = String.valueOf(new Date(expirationTime));
            Log.d("CalStreamSession",
                    new StringBuilder(26 + String.valueOf(reminderStr).length() +
                                      String.valueOf(expireStr).length())
                            .append("Next reminder: ").append(reminderStr)
                            .append(", dismiss: ").append(expireStr).toString());
        }
        return expirationTime > now ? Math.min(reminderTime, expirationTime) : reminderTime;
    }
}
