/*
 * Listens for NFC adapter state-change broadcasts and keeps the NfcModule's cached nfcOn flag in
 * step with the adapter. An event is emitted on the module bus only when that flag actually flips.
 */
package com.google.android.clockwork.home.module.nfcstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

final class NfcStateManager$NfcStateReceiver extends BroadcastReceiver {
    private final NfcStateManager manager;

    NfcStateManager$NfcStateReceiver(NfcStateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean z = false;
        if ("android.nfc.action.ADAPTER_STATE_CHANGED".equals(intent.getAction())) {
            NfcStateManager manager = this.manager;
            NfcStateManager$Callback nfcStateCallback = manager.callback;
            NfcAdapter nfcAdapter = manager.nfcAdapter;
            // The adapter is queried directly and the broadcast's extras are ignored; a null or
            // disabled adapter leaves z false, so NFC reads as off.
            if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                z = true;
            }
            NfcModule nfcModule = nfcStateCallback.module;
            // Comparing with the cached value means repeated broadcasts that leave isEnabled
            // unchanged emit nothing, so listeners see one event per real on/off flip.
            if (z != nfcModule.nfcOn) {
                nfcModule.nfcOn = z;
                nfcModule.moduleBus.emit(nfcModule.produceEvent());
            }
        }
    }
}
