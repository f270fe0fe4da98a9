package com.google.android.clockwork.wcs.api.hun;

import android.os.IBinder;

import unnamed.AssistantAccountProvider;

public class HeadsUpNotificationRemoteControlApi$Stub$Proxy extends AssistantAccountProvider implements HeadsUpNotificationRemoteControlApi {
    @Override
    public void hideWindow() {
        // This is a one-way call with code 1, so no reply is read and remote failures are not
        // reported to the caller.
        transactOneway(1, obtainAndWriteInterfaceToken());
    }

    @Override
    public void showWindow() {
        transactOneway(2, obtainAndWriteInterfaceToken());
    }

    public HeadsUpNotificationRemoteControlApi$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationRemoteControlApi");
    }
}
