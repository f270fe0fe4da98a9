// Stand-in for the wearable data layer's MessageApi implementation: a message to the local node
// reaches its listeners, one to a connected phone is kept for the phone's side (WatchDataLayer);
// any other node is not connected.
package com.google.android.gms.wearable.internal;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.WearableStatusCodes;

public final class LocalMessageApi implements MessageApi {
    private final WatchDataLayer layer = WatchDataLayer.get();

    @Override
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        // A message to another node is not transmitted but only added to that node's list, which
        // messagesSentTo reads. Its status is known at once, where the real MessageApi hands the
        // message to the Play services process and its result arrives later.
        int requestId = layer.sendMessage(nodeId, path, data);
        Status status = requestId >= 0 ? Status.RESULT_SUCCESS : new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED);
        return new CompletedPendingResult<SendMessageResult>(new MessageApiImpl.SendMessageResultImpl(status, requestId >= 0 ? requestId : UNKNOWN_REQUEST_ID),
                s -> new MessageApiImpl.SendMessageResultImpl(s, UNKNOWN_REQUEST_ID));
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.addMessageListener(listener, null, FILTER_PREFIX), true));
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener, Uri uri, int filterType) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.addMessageListener(listener, uri, filterType), true));
    }

    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.removeMessageListener(listener), false));
    }
}
