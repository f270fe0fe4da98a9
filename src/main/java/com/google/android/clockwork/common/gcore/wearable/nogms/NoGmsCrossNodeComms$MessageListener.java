/*
 * Forwards a cross-node message into the home application's dispatch by wrapping its path, payload
 * and sender node id and passing them to the shared dispatching listener.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.android.clockwork.host.BaseDispatchingWearableListenerService;
import com.google.android.clockwork.home.application.NatoInitialization;
import com.google.android.clockwork.home.application.NatoInitialization$1;

public final class NoGmsCrossNodeComms$MessageListener {
    private final NatoInitialization initialization;

    /**
     * Called with the remote node id for messages read from the connection, and with the local
     * node id by LocalMessageRunnable.
     */
    public final void onMessageReceived(String nodeId, String path, byte[] payload) {
        // The home's shared listeners are the dispatcher every listener service of the process feeds.
        BaseDispatchingWearableListenerService.listener.onMessageReceived(new NatoInitialization$1(path, payload, nodeId));
    }

    public NoGmsCrossNodeComms$MessageListener(NatoInitialization natoInitialization) {
        this.initialization = natoInitialization;
    }
}
