/*
 * Wraps one node listener in a Runnable whose run enqueues an operation on the shared Wearable
 * client, built from that listener, and sends the outcome to a logging callback.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.internal.NodeApiImpl$4;

/** Removes a node listener from the shared client. */
public final class DefaultRegisterableNodeApi$$ExternalSyntheticLambda0 implements Runnable {
    public final NodeApi.NodeListener f$1;

    public DefaultRegisterableNodeApi$$ExternalSyntheticLambda0(NodeApi.NodeListener listener) {
        this.f$1 = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NodeApi.NodeListener listener = this.f$1;
        GoogleApiClient sharedClient = WearableHost.getSharedClient();
        // The client is fetched on each run rather than kept in a field, and the callback's log
        // tag names the operation NodeApi.removeListener.
        sharedClient.enqueue(new NodeApiImpl$4(sharedClient, listener)).setResultCallback(WearableHost.loggingCallbackForOp("NodeApi.removeListener"));
    }
}
