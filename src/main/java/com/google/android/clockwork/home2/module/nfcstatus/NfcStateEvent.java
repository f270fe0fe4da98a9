package com.google.android.clockwork.home2.module.nfcstatus;

/**
 * Event to report NFC state changes.
 */
public final class NfcStateEvent {
    public final boolean mNfcOn;

    /**
     * Package-private, so only this package creates these events.
     */
    NfcStateEvent(boolean NfcOn) {
        mNfcOn = NfcOn;
    }
}
