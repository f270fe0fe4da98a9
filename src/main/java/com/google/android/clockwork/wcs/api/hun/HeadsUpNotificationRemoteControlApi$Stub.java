/*
 * Server-side base for controlling the heads-up window. dispatchTransaction maps code 1 to
 * hideWindow and code 2 to showWindow, and asInterface gives callers either the in-process
 * implementation or a proxy that sends those codes. Neither call carries arguments or writes a
 * reply.
 */
package com.google.android.clockwork.wcs.api.hun;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;

/**
 * A service interface that can be used by local and remote processes to control the
 * HeadsUpNotification UI.
 */
public abstract class HeadsUpNotificationRemoteControlApi$Stub extends BaseStub implements HeadsUpNotificationRemoteControlApi {
    static final int TRANSACTION_hideWindow = 1;
    static final int TRANSACTION_showWindow = 2;
    private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationRemoteControlApi";

    public static HeadsUpNotificationRemoteControlApi asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if ((iin instanceof HeadsUpNotificationRemoteControlApi)) {
            return (HeadsUpNotificationRemoteControlApi)iin;
        }
        return new HeadsUpNotificationRemoteControlApi$Stub$Proxy(obj);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // No reply is written for either code, which matches the proxy: it sends these calls
            // one-way and reads nothing back.
            case 1:
                hideWindow();
                return true;
            case 2:
                showWindow();
                return true;
        }
        // Any other code returns false, so the call is reported as unhandled.
        return false;
    }

    public HeadsUpNotificationRemoteControlApi$Stub() {
        super(DESCRIPTOR);
    }
}
