package com.google.android.clockwork.home2.module.oobe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the broadcast sent when the retail dream finishes and resets the OOBE state.
 */
final class RetailResetReceiver extends BroadcastReceiver {
    private final OobeModule outerModule;

    RetailResetReceiver(OobeModule module) {
        this.outerModule = module;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every broadcast delivered here sends event -1, and the intent contents are ignored. The
        // event is queued if the service is not bound.
        outerModule.mOobeServiceConnection.onEvent(-1, null);
    }
}
