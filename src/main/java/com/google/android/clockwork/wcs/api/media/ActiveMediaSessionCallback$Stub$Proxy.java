package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import unnamed.AssistantAccountProvider;
import unnamed.ParcelWriter;

public class ActiveMediaSessionCallback$Stub$Proxy extends AssistantAccountProvider implements ActiveMediaSessionCallback {
    public ActiveMediaSessionCallback$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.media.ActiveMediaSessionCallback");
    }

    @Override
    public void onActiveMediaSessionLoaded(MediaSessionInfo sessionInfo) {
        Parcel dataObtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelWriter.writeParcelable(dataObtainAndWriteInterfaceToken, sessionInfo);
        // This is a one-way call with code 1, matching TRANSACTION_onActiveMediaSessionLoaded. The
        // sender does not block while the receiver handles the session.
        transactOneway(1, dataObtainAndWriteInterfaceToken);
    }
}
