/*
 * Connected state: records each request in the client's clientStartRequested and forwards it to
 * the bound service as startListening or stopListening.
 */
package com.google.android.clockwork.home.module.hotword;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.hotwordle.service.IHotwordService;

final class WearLeServiceBound implements WearLeHotwordState {
    private final WearLeHotwordServiceClient client;
    private final IHotwordService hotwordService;

    WearLeServiceBound(final WearLeHotwordServiceClient client, final IHotwordService hotwordService) {
        this.client = client;
        this.hotwordService = hotwordService;
    }

    @Override
    public final void requestHotword(final boolean clientStartRequested) {
        // Set before the remote call, so the flag reflects the request even when that call throws.
        this.client.clientStartRequested = clientStartRequested;
        try {
            if (clientStartRequested) {
                this.hotwordService.startListening();
            } else {
                this.hotwordService.stopListening();
            }
        } catch (RemoteException ex) {
            // A failed remote call is only logged; the state stays bound and the request is not
            // retried.
            final StringBuilder sb = new StringBuilder(52);
            sb.append("request to hotword service fails. To start is: ");
            sb.append(clientStartRequested);
            Log.w("WearLeHotwordClient", sb.toString(), ex);
        }
    }
}
