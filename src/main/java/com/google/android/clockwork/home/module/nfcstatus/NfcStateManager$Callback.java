/*
 * Carries the NfcModule that NFC adapter state changes are reported to.
 */
package com.google.android.clockwork.home.module.nfcstatus;

public final class NfcStateManager$Callback {
    public final NfcModule module;

    NfcStateManager$Callback(NfcModule module) {
        this.module = module;
    }
}
