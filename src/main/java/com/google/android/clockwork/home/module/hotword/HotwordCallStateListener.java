package com.google.android.clockwork.home.module.hotword;

import android.telephony.PhoneStateListener;

/**
 * Listener that stores the call state in its parent {@link HotwordController}
 * and updates the hotword client.
 */
final class HotwordCallStateListener extends PhoneStateListener {
    private final HotwordController controller;

    HotwordCallStateListener(final HotwordController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCallStateChanged(final int callState, final String s) {
        // Stored first because updateClient reads the controller's callState field, not this
        // argument.
        this.controller.callState = callState;
        this.controller.updateClient();
    }
}
