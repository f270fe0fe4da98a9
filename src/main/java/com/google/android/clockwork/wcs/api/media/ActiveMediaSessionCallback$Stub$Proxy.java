/*
 * Client-side proxy for ActiveMediaSessionCallback. onActiveMediaSessionLoaded writes the
 * interface token and the session info, then sends code 1 through transactOneway without reading a
 * reply.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class ActiveMediaSessionCallback$Stub$Proxy extends BaseProxy implements ActiveMediaSessionCallback {
    public ActiveMediaSessionCallback$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.media.ActiveMediaSessionCallback");
    }

    @Override
    public void onActiveMediaSessionLoaded(MediaSessionInfo sessionInfo) throws RemoteException {
        Parcel dataObtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // The parcelable is written after the token, so the stub can read it back with
        // MediaSessionInfo.CREATOR in the same order.
        Codecs.writeParcelable(dataObtainAndWriteInterfaceToken, sessionInfo);
        transactOneway(1, dataObtainAndWriteInterfaceToken);
    }
}
