/*
 * Handles the Smart Device API's request to show a UI during a direct transfer by sending the
 * PendingIntent it receives. A cancelled intent is only logged.
 */
package com.google.android.clockwork.common.accountsync;

import android.app.PendingIntent;

import com.google.android.gms.smartdevice.d2d.DirectTransferListener;

public final class SmartDeviceAgent$3 implements DirectTransferListener {
    /**
     * The same listener object is passed to both the source-mode and the target-mode transfer
     * start.
     */
    public final SmartDeviceAgent agent;

    public SmartDeviceAgent$3(SmartDeviceAgent agent) {
        super();
        this.agent = agent;
    }

    @Override
    public final void onShowUi(PendingIntent showUiIntent) {
        agent.logD("onShowUI");
        try {
            showUiIntent.send();
            return;
        } catch (PendingIntent.CanceledException e) {
            agent.logD("could not send show intent");
            return;
        }
    }
}
