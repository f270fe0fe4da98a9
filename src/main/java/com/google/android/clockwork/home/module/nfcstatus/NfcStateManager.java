/*
 * Ties an NFC adapter to a callback whose module receives state updates. When an adapter exists,
 * the constructor registers an NfcStateReceiver for adapter state broadcasts, and that receiver
 * later reads callback and nfcAdapter back from this object. Without an adapter, nothing is
 * registered and receiver is null.
 */
package com.google.android.clockwork.home.module.nfcstatus;

import android.content.Context;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;

public final class NfcStateManager {
    public final Context context;
    public final NfcStateManager$Callback callback;
    public final NfcAdapter nfcAdapter;
    public final NfcStateManager$NfcStateReceiver receiver;

    public NfcStateManager(Context context, NfcAdapter nfcAdapter, NfcStateManager$Callback callback) {
        this.context = context;
        this.callback = callback;
        this.nfcAdapter = nfcAdapter;
        // Registration happens inside the constructor, so broadcasts can reach the receiver as
        // soon as the object exists; code reading receiver must allow for null when no adapter was
        // given.
        if (this.nfcAdapter != null) {
            this.receiver = new NfcStateManager$NfcStateReceiver(this);
            context.registerReceiver(this.receiver, new IntentFilter("android.nfc.action.ADAPTER_STATE_CHANGED"));
            return;
        }
        this.receiver = null;
    }
}
