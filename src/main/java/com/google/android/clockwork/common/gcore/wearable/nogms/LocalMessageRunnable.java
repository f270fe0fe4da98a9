/*
 * Delivers a message addressed to this node itself to each registered message listener, naming the
 * local node id as the sender. It captures the owner, path and payload when it is built and uses
 * them when it is run.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

final class LocalMessageRunnable implements Runnable {
    private final NoGmsCrossNodeComms comms;
    private final String path;
    private final byte[] payload;

    public final void run() {
        NoGmsCrossNodeComms noGmsCrossNodeComms = this.comms;
        String messagePath = this.path;
        byte[] messagePayload = this.payload;
        // The listener list is copy-on-write, so this loop walks a snapshot even if listeners are
        // added while it runs.
        for (NoGmsCrossNodeComms$MessageListener listener : noGmsCrossNodeComms.messageListeners) {
            listener.onMessageReceived(noGmsCrossNodeComms.localNodeId, messagePath, messagePayload);
        }
    }

    LocalMessageRunnable(NoGmsCrossNodeComms comms, String path, byte[] payload) {
        this.comms = comms;
        this.path = path;
        this.payload = payload;
    }
}
