/*
 * Deferred task for OngoingChipClient.removeChip that, under the client's lock, asks the bound
 * service to remove the chip ID for the client's package, doing nothing when no service is set.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.os.RemoteException;
import android.util.Log;

public final class OngoingChipClient$$Lambda$1 implements Runnable {
    private final OngoingChipClient client;
    private final String chipId;

    @Override
    public final void run() {
        OngoingChipClient client = this.client;
        String chipId = this.chipId;
        try {
            synchronized(client.lock) {
                if (client.chipService != null) client.chipService.removeChip(client.packageName, chipId);
            }
        } catch(RemoteException e) {
            // A remote failure is only logged; the removal is not queued again.
            Log.e("OngoingChipClient", "Error removing chip", e);
        }
    }

    public OngoingChipClient$$Lambda$1(OngoingChipClient client, String chipId) {
        super();
        this.client = client;
        this.chipId = chipId;
    }
}
