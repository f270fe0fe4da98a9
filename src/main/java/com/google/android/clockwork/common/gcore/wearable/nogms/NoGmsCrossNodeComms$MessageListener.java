package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.android.clockwork.home.application.DispatchingWearableListenerService;
import com.google.android.clockwork.home.application.DispatchingWearableListenerService$HomeGmsEventListeners;
import com.google.android.clockwork.home.application.NatoInitialization;
import com.google.android.clockwork.home.application.NatoInitialization$1;

public final class NoGmsCrossNodeComms$MessageListener {
    private final NatoInitialization initialization;

    public final void onMessageReceived(String nodeId, String path, byte[] payload) {
        NatoInitialization natoInitialization = this.initialization;
        ((DispatchingWearableListenerService$HomeGmsEventListeners) DispatchingWearableListenerService.LISTENERS_INSTANCE.get(natoInitialization.context)).onMessageReceived(new NatoInitialization$1(path, payload, nodeId));
    }

    public NoGmsCrossNodeComms$MessageListener(NatoInitialization natoInitialization) {
        this.initialization = natoInitialization;
    }
}
