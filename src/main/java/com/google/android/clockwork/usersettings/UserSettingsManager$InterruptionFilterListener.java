/*
 * Holds a NotificationCollectorInterruptionController post delegate in a public final field; the
 * class is marked deprecated, like onInterruptionFilterChanged on the manager.
 */
package com.google.android.clockwork.usersettings;

import com.google.android.clockwork.common.stream.notificationcollector.internal.NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate;

@Deprecated
public final class UserSettingsManager$InterruptionFilterListener {
    public final NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate
            delegate;

    public UserSettingsManager$InterruptionFilterListener(
            NotificationCollectorInterruptionController$RequestInterruptionFilterPostDelegate delegate) {
        this.delegate = delegate;
    }
}
