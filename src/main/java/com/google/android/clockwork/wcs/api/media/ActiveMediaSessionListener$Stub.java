/*
 * Server-side base for ActiveMediaSessionListener. dispatchTransaction turns code 1 into
 * onActiveSessionChanged with a decoded MediaSessionInfo, and code 2 into onAllSessionsRemoved,
 * writing nothing to the reply for either. asInterface hands callers the local implementation when
 * the binder is in-process, or wraps it in a proxy that sends the same codes.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/**
 * Interface for a callback that listens to media session changes.
 */
public abstract class ActiveMediaSessionListener$Stub extends BaseStub implements ActiveMediaSessionListener {
    static final int TRANSACTION_onActiveSessionChanged = 1;
    static final int TRANSACTION_onAllSessionsRemoved = 2;
    private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.media.ActiveMediaSessionListener";

    public static ActiveMediaSessionListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // The lookup key is the same descriptor string that the proxy class passes to its
        // superclass.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if ((iin instanceof ActiveMediaSessionListener)) {
            return (ActiveMediaSessionListener)iin;
        }
        return new ActiveMediaSessionListener$Stub$Proxy(obj);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // The info is decoded with MediaSessionInfo.CREATOR, then checked for leftover
                // data before the listener is called.
                MediaSessionInfo sessionInfo = (MediaSessionInfo) Codecs.createParcelable(data, MediaSessionInfo.CREATOR);
                enforceNoDataAvail(data);
                onActiveSessionChanged(sessionInfo);
                return true;
            }
            case 2:
                // Code 2 carries no arguments, so nothing is read from data.
                onAllSessionsRemoved();
                return true;
        }
        // Unknown codes return false, marking them as unhandled.
        return false;
    }

    public ActiveMediaSessionListener$Stub() {
        super(DESCRIPTOR);
    }
}
