/*
 * Lists the name fragments that come before the colon in home counter names, each paired with the
 * device source its counters report; all three report from the wearable.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter$Source;

enum HomeCounterPrefix {
    WEAR_HOME(ClockworkCounter$Source.WEARABLE, "wear-home"),
    WEAR_HOME_IOS(ClockworkCounter$Source.WEARABLE, "wear-home-ios"),
    WEAR_HOME_IOS_CONNECTIVITY(ClockworkCounter$Source.WEARABLE, "wear-home-ios-connectivity");

    public final String name;
    public final ClockworkCounter$Source source;

    HomeCounterPrefix(ClockworkCounter$Source source, String name) {
        this.source = source;
        this.name = name;
    }
}
