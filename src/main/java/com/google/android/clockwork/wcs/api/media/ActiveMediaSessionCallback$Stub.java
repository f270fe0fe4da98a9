/*
 * Server-side base for ActiveMediaSessionCallback. dispatchTransaction decodes code 1 into a
 * MediaSessionInfo and passes it to onActiveMediaSessionLoaded, writing no reply. asInterface
 * returns the in-process implementation when the descriptor matches, and otherwise a proxy that
 * sends the same code.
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
 * Interface for a callback that provides the active media session.
 */
public abstract class ActiveMediaSessionCallback$Stub extends BaseStub implements ActiveMediaSessionCallback {
    static final int TRANSACTION_onActiveMediaSessionLoaded = 1;
    private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.media.ActiveMediaSessionCallback";

    public static ActiveMediaSessionCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if ((iin instanceof ActiveMediaSessionCallback)) {
            return (ActiveMediaSessionCallback)iin;
        }
        return new ActiveMediaSessionCallback$Stub$Proxy(obj);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The session info is rebuilt with MediaSessionInfo.CREATOR, mirroring
                // Codecs.writeParcelable in the proxy.
                MediaSessionInfo sessionInfo = (MediaSessionInfo) Codecs.createParcelable(data, MediaSessionInfo.CREATOR);
                // This runs after the argument is read and before the callback runs, so the check
                // covers the whole payload.
                enforceNoDataAvail(data);
                onActiveMediaSessionLoaded(sessionInfo);
                return true;
        }
        // Other codes return false, marking them as unhandled.
        return false;
    }

    public ActiveMediaSessionCallback$Stub() {
        super(DESCRIPTOR);
    }
}
