/*
 * Feeds call-state changes into a HotwordController: each change overwrites mCallState before
 * updateClient runs, so the start or stop decision sees the new state.
 */
package com.google.android.clockwork.home2.module.hotword;

import android.telephony.PhoneStateListener;

final class CallStateListener extends PhoneStateListener {
    private final HotwordController mController;

    CallStateListener(HotwordController controller) {
        mController = controller;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        mController.mCallState = state;
        mController.updateClient();
    }
}
