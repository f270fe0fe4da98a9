/*
 * Tracks whether the default NFC adapter is enabled and emits an NfcStateEvent on the module bus
 * when that changes. initialize builds an NfcStateManager whose broadcast receiver reports adapter
 * state through a callback. The callback stores the new value and emits only when it differs from
 * mNfcOn. The starting value is read straight from the adapter, and a missing adapter counts as
 * off.
 */
package com.google.android.clockwork.home2.module.nfcstatus;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * BasicModule to track whether NFC is enabled.
 */
public final class NfcModule implements BasicModule, ModuleBus$Registrant {
    public final Context mContext;
    public ModuleBus mModuleBus;
    /**
     * Last known state: false until initialize reads the adapter.
     */
    public boolean mNfcOn = false;
    public NfcStateManager mNfcStateManager;

    public NfcModule(Context context) {
        mContext = context;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        // Null on devices without NFC; NfcStateManager then registers no receiver, so the callback
        // never fires.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        NfcStateManager.Callback callback = new NfcStateManager.Callback() {
            @Override
            public void onNfcStateChanged(boolean nfcOn) {
                // Repeated broadcasts are dropped: if mNfcOn is true and true is reported again,
                // nothing is emitted.
                if (nfcOn != mNfcOn) {
                    mNfcOn = nfcOn;
                    mModuleBus.emit(produceEvent());
                }
            }
        };
        NfcStateManager newManager = new NfcStateManager(mContext, nfcAdapter, callback);

        mModuleBus = moduleBus;
        mNfcOn = nfcAdapter != null && nfcAdapter.isEnabled();
        mNfcStateManager = newManager;
        mModuleBus.register(this);
    }

    @Override
    public void destroy() {
        // A null receiver means no adapter was present, so nothing was registered.
        if (mNfcStateManager.mReceiver != null) {
            mNfcStateManager.mContext.unregisterReceiver(mNfcStateManager.mReceiver);
        }
    }

    @Produce
    public NfcStateEvent produceEvent() {
        return new NfcStateEvent(mNfcOn);
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean debug) {
        pw.increaseIndent();
        pw.printPair("mNfcOn", mNfcOn);
        pw.print("\n");
        pw.decreaseIndent();
    }
}
