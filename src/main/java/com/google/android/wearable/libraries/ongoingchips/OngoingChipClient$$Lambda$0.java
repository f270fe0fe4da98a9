/*
 * Deferred task for OngoingChipClient.postOrUpdateChip that captures the client, the chip ID and
 * the chip. When run, it holds the client's lock and sends them, with the client's package name,
 * to the bound service. If no service is set, the update is dropped.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.os.RemoteException;
import android.util.Log;

final class OngoingChipClient$$Lambda$0 implements Runnable {
    private final OngoingChipClient client;
    private final String chipId;
    private final OngoingChip chip;

    @Override
    public final void run() {
        OngoingChipClient client = this.client;
        String chipId = this.chipId;
        OngoingChip chip = this.chip;
        try {
            synchronized(client.lock) {
                if (client.chipService != null) {
                    client.chipService.postOrUpdateChip(client.packageName, chipId, chip);
                }
            }
        } catch(RemoteException e) {
            // A remote failure is only logged; the update is neither retried nor queued again.
            Log.e("OngoingChipClient", "Error updating chip", e);
        }
    }

    OngoingChipClient$$Lambda$0(OngoingChipClient client, String chipId, OngoingChip chip) {
        super();
        this.client = client;
        this.chipId = chipId;
        this.chip = chip;
    }
}
