package com.google.android.clockwork.common.accountsync;

import android.app.PendingIntent;

public final class SmartDeviceAgent$3 {
    public final SmartDeviceAgent agent;

    public SmartDeviceAgent$3(SmartDeviceAgent agent) {
        super();
        this.agent = agent;
    }

    public final void onShowUi(PendingIntent showUiIntent) {
        agent.logD("onShowUI");
        try {
            // A canceled intent is only logged, and the transfer continues without the UI.
            showUiIntent.send();
            return;
        } catch (PendingIntent.CanceledException e) {
            agent.logD("could not send show intent");
            return;
        }
    }
}
