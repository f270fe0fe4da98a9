/*
 * Client-side proxy for the remote control. Each method writes only the interface token and sends
 * code 1 for hideWindow or code 2 for showWindow through transactOneway, reading no reply, so
 * neither call returns a result.
 */
package com.google.android.clockwork.wcs.api.hun;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

public class HeadsUpNotificationRemoteControlApi$Stub$Proxy extends BaseProxy implements HeadsUpNotificationRemoteControlApi {
    @Override
    public void hideWindow() throws RemoteException {
        transactOneway(1, obtainAndWriteInterfaceToken());
    }

    @Override
    public void showWindow() throws RemoteException {
        transactOneway(2, obtainAndWriteInterfaceToken());
    }

    public HeadsUpNotificationRemoteControlApi$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationRemoteControlApi");
    }
}
