/*
 * Serves the heads-up notification binder API. getApiVersion reports version 1. setRemoteControl
 * wraps the given API in a HeadsUpNotificationRemoteControlSetter and passes it to the
 * ApiMetricsLogger with the HUN_API_SET_REMOTE_CONTROL counter and the HunApi and setRemoteControl
 * names. It returns whatever that log call returns. The setter writes into
 * remoteControlApiRecipient.
 */
package com.google.android.clockwork.wcs.service.hun;

import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationApi;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationApi$Stub;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationRemoteControlApi;
import com.google.android.clockwork.wcs.hun.client.HeadsUpNotificationRemoteClient;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;

import dagger.Lazy;

/** Heads-up notification API that hands the remote control to the remote client. */
public final class HeadsUpNotificationApiStub extends HeadsUpNotificationApi$Stub {
    /**
     * Public so HeadsUpNotificationRemoteControlSetter can assign the remote control on it.
     */
    public final HeadsUpNotificationRemoteClient remoteControlApiRecipient;

    /**
     * Held as a Dagger Lazy, so the logger is first obtained on the first setRemoteControl call
     * rather than at construction.
     */
    private final Lazy<ApiMetricsLogger> apiLogger;

    public HeadsUpNotificationApiStub(
            HeadsUpNotificationRemoteClient remoteControlApiRecipient,
            Lazy<ApiMetricsLogger> apiLogger) {
        this.remoteControlApiRecipient = remoteControlApiRecipient;
        this.apiLogger = apiLogger;
    }

    @Override
    public int getApiVersion() {
        return 1;
    }

    @Override
    public int setRemoteControl(HeadsUpNotificationRemoteControlApi api) {
        return apiLogger.get().log(new HeadsUpNotificationRemoteControlSetter(this, api),
                WcsCounter.HUN_API_SET_REMOTE_CONTROL, "HunApi", "setRemoteControl");
    }
}
