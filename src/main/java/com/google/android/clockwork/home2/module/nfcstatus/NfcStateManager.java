package com.google.android.clockwork.home2.module.nfcstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;

/**
 * A simple class to remove handling the details of tracking nfc state.
 */
public final class NfcStateManager {
    /**
     * Callback used to track changes in the NFC stack.
     */
    public interface Callback {
        void onNfcStateChanged(boolean nfcOn);
    }

    /**
     * Receiver that tracks changes in the NFC stack.
     */
    static final class NfcStateReceiver extends BroadcastReceiver {
        private final NfcStateManager stateManager;

        NfcStateReceiver(NfcStateManager stateManager) {
            this.stateManager = stateManager;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(intent.getAction())) {
                // The broadcast's extras are ignored and the state is queried again. A disabled or
                // transitional adapter reports false.
                stateManager.mCallback.onNfcStateChanged(
                        stateManager.mNfcAdapter != null && stateManager.mNfcAdapter.isEnabled());
            }
        }
    }

    public final Context mContext;

    public final Callback mCallback;
    public final NfcAdapter mNfcAdapter;
    public final NfcStateReceiver mReceiver;

    /**
     * Construction registers the receiver as a side effect. The owner must later unregister
     * mReceiver through mContext when it is non-null.
     */
    public NfcStateManager(Context context, NfcAdapter adapter, Callback callback) {
        mContext = context;
        mCallback = callback;
        mNfcAdapter = adapter;

        // Abort if no adapter is configured.
        if (mNfcAdapter == null) {
            // A null receiver tells the owner that nothing was registered.
            mReceiver = null;
            return;
        }

        mReceiver = new NfcStateReceiver(this);
        context.registerReceiver(mReceiver, new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));
    }
}
