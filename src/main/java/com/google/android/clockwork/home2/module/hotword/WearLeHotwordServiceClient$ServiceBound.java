/*
 * Client state while a hotword service interface is held: each start or stop request becomes a
 * remote startListening or stopListening call.
 */
package com.google.android.clockwork.home2.module.hotword;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.hotwordle.service.IHotwordService;

final class WearLeHotwordServiceClient$ServiceBound implements WearLeHotwordServiceClient$State {
    private final WearLeHotwordServiceClient mClient;
    private final IHotwordService mHotwordService;

    WearLeHotwordServiceClient$ServiceBound(WearLeHotwordServiceClient client, IHotwordService hotwordService) {
        this.mClient = client;
        this.mHotwordService = hotwordService;
    }

    @Override
    public final void requestHotword(boolean shouldListen) {
        // Recorded before the remote call, so isStarted reports the requested value even if the
        // call throws.
        this.mClient.mClientStartRequested = shouldListen;
        try {
            if (shouldListen) {
                this.mHotwordService.startListening();
                return;
            }
            this.mHotwordService.stopListening();
        } catch (RemoteException e) {
            // The failure is only logged; the state stays bound and the flag keeps the requested
            // value.
            Log.w(WearLeHotwordServiceClient.TAG, "request to hotword service fails. To start is: " + shouldListen, e);
        }
    }
}
