/*
 * Supplier handed to the API stub's metrics logging. get stores the given remote-control API in
 * the remote client's api field, replacing any earlier one, and returns 0.
 */
package com.google.android.clockwork.wcs.service.hun;

import com.google.android.clockwork.common.reactive.Functions$Supplier;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationRemoteControlApi;

/** Configure the current Remote Control for Heads-Up Notifications. */
public final class HeadsUpNotificationRemoteControlSetter implements Functions$Supplier<Integer> {
    private final HeadsUpNotificationApiStub stub;
    private final HeadsUpNotificationRemoteControlApi api;

    public HeadsUpNotificationRemoteControlSetter(
            HeadsUpNotificationApiStub stub, HeadsUpNotificationRemoteControlApi api) {
        this.stub = stub;
        this.api = api;
    }

    @Override
    public Integer get() {
        // Assigned as is, so a null api clears the current remote control.
        stub.remoteControlApiRecipient.api = api;
        return 0;
    }
}
