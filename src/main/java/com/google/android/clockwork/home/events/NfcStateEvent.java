package com.google.android.clockwork.home.events;

/**
 * Describes the NFC state of the device.
 */
public final class NfcStateEvent {
    /**
     * Whether NFC is enabled and powered.
     */
    public final boolean nfcOn;

    public NfcStateEvent(boolean nfcOn) {
        this.nfcOn = nfcOn;
    }
}
