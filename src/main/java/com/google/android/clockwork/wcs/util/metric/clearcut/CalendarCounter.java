/*
 * Defines the calendar telemetry counters; each one reports under the wear-calendar prefix and
 * that prefix's source device.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter;
import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter$Source;

public enum CalendarCounter implements ClockworkCounter {
    WEAR_CALENDAR_PROVIDER_QUERY_EXCEPTION(CalendarPrefix.WEAR_CALENDAR,
    "content-provider-query-exception"),
    WEAR_CALENDAR_COMPANION_SYNC_LISTENER_NOTIFY(CalendarPrefix.WEAR_CALENDAR,
    "companion-sync-listener-notify"),
    WEAR_CALENDAR_COMPANION_SYNC_COMPLETE(CalendarPrefix.WEAR_CALENDAR, "companion-sync-complete");
    /**
     * Holds the qualified name, not the constant name; the inherited name() method still returns
     * the constant's own name.
     */
    public final String name;
    public final CalendarPrefix prefix;
    private CalendarCounter(CalendarPrefix prefix, String name) {
        this.prefix = prefix;
        // Joins prefix and suffix with a colon, so WEAR_CALENDAR_COMPANION_SYNC_COMPLETE becomes
        // wear-calendar:companion-sync-complete.
        this.name = String.format("%s:%s", new Object[]{prefix.name, name});
    }

    @Override
    public final String getQualifiedName() {
        return this.name;
    }

    @Override
    public final ClockworkCounter$Source getSource() {
        return this.prefix.source;
    }
}
