/*
 * Server-side base for HeadsUpNotificationApi. An implementation extends it, and
 * dispatchTransaction decodes incoming calls and forwards them to setRemoteControl or
 * getApiVersion. asInterface is the client entry point, returning either the local implementation
 * or a proxy that sends the same numbered transactions.
 */
package com.google.android.clockwork.wcs.api.hun;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;

/** A service interface that can be used by local and remote processes for the HeadsUpNotification. */
public abstract class HeadsUpNotificationApi$Stub extends BaseStub implements HeadsUpNotificationApi {
    static final int TRANSACTION_getApiVersion = 2;
    static final int TRANSACTION_setRemoteControl = 1;
    private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationApi";

    public static HeadsUpNotificationApi asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // A binder in this process yields its own implementation here, so calls skip marshalling.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if ((iin instanceof HeadsUpNotificationApi)) {
            return (HeadsUpNotificationApi)iin;
        }
        return new HeadsUpNotificationApi$Stub$Proxy(obj);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // The control arrives as a binder and is wrapped by the remote-control stub's
                // asInterface, so a null binder becomes a null control.
                HeadsUpNotificationRemoteControlApi control = HeadsUpNotificationRemoteControlApi$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                int _result = setRemoteControl(control);
                // The no-exception header is written before the result because the proxy reads the
                // reply in that order.
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 2: {
                int _result = getApiVersion();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
        }
        // Unrecognised codes return false, so the transaction is reported as not handled.
        return false;
    }

    public HeadsUpNotificationApi$Stub() {
        super(DESCRIPTOR);
    }
}
