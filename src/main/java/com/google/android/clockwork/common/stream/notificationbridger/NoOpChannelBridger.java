/*
 * Implements the channel bridger by ignoring every data event it receives.
 */
package com.google.android.clockwork.common.stream.notificationbridger;

import com.google.android.gms.wearable.DataEvent;

public final class NoOpChannelBridger implements NotificationChannelBridger {
    @Override
    public final void onDataChanged(DataEvent dataEvent) {
    }
}
