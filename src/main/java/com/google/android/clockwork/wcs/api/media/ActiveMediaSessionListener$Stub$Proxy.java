/*
 * Client-side proxy for ActiveMediaSessionListener that sends both notifications through
 * transactOneway and reads no reply. Code 1 carries the interface token plus a MediaSessionInfo,
 * and code 2 carries only the token.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class ActiveMediaSessionListener$Stub$Proxy extends BaseProxy implements ActiveMediaSessionListener {
    public ActiveMediaSessionListener$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.media.ActiveMediaSessionListener");
    }

    @Override
    public void onActiveSessionChanged(MediaSessionInfo sessionInfo) throws RemoteException {
        Parcel dataObtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // The session info follows the token, which is the order the stub reads it in.
        Codecs.writeParcelable(dataObtainAndWriteInterfaceToken, sessionInfo);
        transactOneway(1, dataObtainAndWriteInterfaceToken);
    }

    @Override
    public void onAllSessionsRemoved() throws RemoteException {
        // Code 2 must match TRANSACTION_onAllSessionsRemoved in the stub.
        transactOneway(2, obtainAndWriteInterfaceToken());
    }
}
