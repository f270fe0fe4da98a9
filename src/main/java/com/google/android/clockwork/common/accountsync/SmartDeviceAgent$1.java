/*
 * Handles state events for the agent's stream reader and writer. State changes are only logged. An
 * error is logged and, if a controller callback is registered, sent to it as an AccountSyncError
 * carrying a fixed error code and a timestamp from the agent's monotone clock.
 */
package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.streams.StreamStateListener;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.Locale;

final class SmartDeviceAgent$1 implements StreamStateListener {
    final SmartDeviceAgent agent;

    public SmartDeviceAgent$1(SmartDeviceAgent agent) {
        super();
        this.agent = agent;
    }

    @Override
    public final void onStreamStateChanged() {
        LogUtil.logD("SmartDeviceAgent", "Stream state changed: %d", Integer.valueOf(2));
    }

    @Override
    public final void onError() {
        LogUtil.logE("SmartDeviceAgent", "Stream Error:1");
        // transferAgentCallback stays null until SmartDeviceAgent.start() sets it, so an error
        // before start() is only logged.
        AccountSyncController$1 callback = agent.transferAgentCallback;
        if (callback != null) {
            String formatted = String.format(Locale.getDefault(), "Stream error: %d", Integer.valueOf(1));
            SmartDeviceAgent local = agent;
            MonotoneClock clock = local.clock;
            // The timestamp comes from the agent's MonotoneClock, which is also the clock passed
            // to the agent's constructor.
            AccountSyncError error = new AccountSyncError(16, formatted, clock.getCurrentTimeMs(), 0);
            callback.onError(error);
        }
    }
}
