/*
 * Wraps a NotificationCollector for handing to a UserSettingsManager$InterruptionFilterListener,
 * as NotificationCollectorInterruptionController does; the shown code only keeps the collector
 * reference in a public final field.
 */
package com.google.android.clockwork.common.stream.notificationcollector.internal;

import com.google.android.clockwork.stream.NotificationCollector;

public final class NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate {
    public final NotificationCollector collector;

    public NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate(NotificationCollector collector) {
        this.collector = collector;
    } // end method constructor
} // end class NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate
