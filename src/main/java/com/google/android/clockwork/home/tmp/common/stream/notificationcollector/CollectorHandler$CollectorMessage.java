/*
 * Message kinds for CollectorHandler, whose switch dispatches on each constant's ordinal, so
 * reordering or inserting constants changes which case runs.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector;

public enum CollectorHandler$CollectorMessage {
    ON_NOTIFICATION_POSTED,
    ON_NOTIFICATION_POSTED_WITH_RANKING,
    ON_NOTIFICATION_REMOVED,
    CANCEL_NOTIFICATION_AT_PLATFORM,
    CANCEL_NOTIFICATION_AT_PLATFORM_BY_ID,
    REFRESH,
    DISABLE_EFFECTS,
    REQUEST_INTERRUPTION_FILTER,
    ON_NOTIFICATION_RANKING_UPDATE,
    REQUEST_LISTENER_HINTS
}
