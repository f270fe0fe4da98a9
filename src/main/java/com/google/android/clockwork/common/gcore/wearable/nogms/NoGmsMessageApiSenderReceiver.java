/*
 * Sends messages to one of the two node ids that the comms object knows. Nothing is sent unless
 * the remote node is reported connected. A message to the local id is run on the listener callback
 * executor. A message to the remote id is queued on the sender thread. Any other id is logged and
 * dropped, and success is still reported.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.common.base.Preconditions;

import java.io.IOException;

public final class NoGmsMessageApiSenderReceiver implements MessageApiSender {
    private final NoGmsCrossNodeComms noGms;

    public NoGmsMessageApiSenderReceiver(NoGmsCrossNodeComms noGms) {
        this.noGms = (NoGmsCrossNodeComms) Preconditions.checkNotNull(noGms);
    }

    public final CwReactive$Observable sendMessageAsync(String nodeId, String path, byte[] payload) {
        // This check applies even to messages addressed to the local node.
        if (this.noGms.isRemoteNodeConnected()) {
            deliverMessage(nodeId, path, payload);
            return CwReactive$Observable.just(null);
        }
        // The IOException is returned as the observable's value, not thrown.
        return CwReactive$Observable.just(new IOException("Remote node not connected"));
    }

    private void deliverMessage(String nodeId, String path, byte[] payload) {
        NoGmsCrossNodeComms noGms = this.noGms;
        if (nodeId.equals(noGms.localNodeId)) {
            // Messages to the local node are delivered straight to the local listeners
            noGms.executorForListenerCallbacks.execute(new WrappedCwRunnable("NoGmsLocalMessageReceived",
                    new LocalMessageRunnable(noGms, path, payload)));
        } else if (nodeId.equals(noGms.remoteNodeId)) {
            // The lock covers both reading sendThread and adding to its queue.
            synchronized (noGms.lock) {
                NoGmsCrossNodeComms$SenderThread sendThread = noGms.sendThread;
                // If there is no sender thread, the message is dropped without any signal to the
                // caller.
                if (sendThread != null) {
                    // The queued map holds messageType 4, the payload and the path. The target
                    // node id is not included.
                    sendThread.sendQueue.add(new SimpleDataMap().putInt("messageType", 4).put("payload", payload)
                            .put("path", path));
                }
            }
        } else {
            Log.w("NoGmsDataApi", "Not sending message to unrecognized node id: ".concat(nodeId));
        }
    }
}
