/*
 * Defines the counters named for the iOS reconnection flow: card presentation, dismissal, user
 * requests and successful reconnects. All use the wear-home-ios-connectivity prefix, so every
 * qualified name reads like wear-home-ios-connectivity:reconnection-card-displayed and reports the
 * prefix's wearable source.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter;
import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter$Source;

public enum HomeIosConnectivityCounter implements ClockworkCounter {
    WEAR_HOME_IOS_RECONNECTION_CARD_PRESENTED_AFTER_USER_REQUEST_RECONNECT
    (HomeCounterPrefix.WEAR_HOME_IOS_CONNECTIVITY,
    "reconnection-card-presented-after-user-request-reconnect"),
    WEAR_HOME_IOS_RECONNECTION_CARD_PRESENTED_AFTER_DISCONNECTION
    (HomeCounterPrefix.WEAR_HOME_IOS_CONNECTIVITY,
    "reconnection-card-presented-after-disconnection"),
    WEAR_HOME_IOS_RECONNECTION_CARD_DISMISSED_AIRPLANE_MODE
    (HomeCounterPrefix.WEAR_HOME_IOS_CONNECTIVITY,
    "reconnection-card-dismissed-airplane-mode"),
    WEAR_HOME_IOS_RECONNECTION_SUCCESS_AUTOMATICALLY
    (HomeCounterPrefix.WEAR_HOME_IOS_CONNECTIVITY, "reconnection-success-automatically"),
    WEAR_HOME_IOS_RECONNECTION_SUCCESS_BY_USER_REQUEST
    (HomeCounterPrefix.WEAR_HOME_IOS_CONNECTIVITY, "reconnection-success-by-user-request"),
    WEAR_HOME_IOS_RECONNECTION_REQUEST_BY_USER
    (HomeCounterPrefix.WEAR_HOME_IOS_CONNECTIVITY, "reconnection-request-by-user"),
    WEAR_HOME_IOS_RECONNECTION_INITIATED_AUTOMATICALLY_ON_NOTIFICATION_STREAM
    (HomeCounterPrefix.WEAR_HOME_IOS_CONNECTIVITY,
    "reconnection-initiated-automatically-on-notification-stream"),
    WEAR_HOME_IOS_RECONNECTION_CARD_DISPLAYED
    (HomeCounterPrefix.WEAR_HOME_IOS_CONNECTIVITY, "reconnection-card-displayed");
    /**
     * Holds the full prefix:suffix text; the inherited name() still returns the constant's own
     * name.
     */
    public final String name;
    public final HomeCounterPrefix prefix;

    HomeIosConnectivityCounter(HomeCounterPrefix prefix, String name) {
        this.prefix = prefix;
        // Built once per constant; for example, WEAR_HOME_IOS_RECONNECTION_REQUEST_BY_USER yields
        // wear-home-ios-connectivity:reconnection-request-by-user.
        this.name = String.format("%s:%s", new Object[]{prefix.name, name});
    }

    @Override
    public final String getQualifiedName() {
        return this.name;
    }

    /**
     * The source is read through the prefix, so switching a counter to another prefix moves its
     * name and its source together.
     */
    @Override
    public final ClockworkCounter$Source getSource() {
        return this.prefix.source;
    }
}
