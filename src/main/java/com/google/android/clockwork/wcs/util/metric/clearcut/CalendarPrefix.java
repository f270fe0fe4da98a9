/*
 * Supplies the name text and source device shared by the calendar counters; the single constant
 * reports from the wearable.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter$Source;
import com.google.common.base.Preconditions;

public enum CalendarPrefix {
    WEAR_CALENDAR(ClockworkCounter$Source.WEARABLE);

    public final String name;
    public final ClockworkCounter$Source source;

    CalendarPrefix(ClockworkCounter$Source source) {
        this.source = Preconditions.checkNotNull(source);
        // Every constant gets this same name, whatever source it is given.
        this.name = "wear-calendar";
    }
}
