// Stand-in for the Play services wearable data layer's MessageApi implementation: the static
// send the project's callers use and its result class (they read the status field). Sends go
// to the watch-side data layer (LocalMessageApi).
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;

public final class MessageApiImpl {
    private MessageApiImpl() {}

    public static final class SendMessageResultImpl extends MessageApi.SendMessageResult {
        public final Status status;

        public SendMessageResultImpl(Status status) {
            this(status, MessageApi.UNKNOWN_REQUEST_ID);
        }

        public SendMessageResultImpl(Status status, int requestId) {
            super(status, requestId);
            this.status = status;
        }
    }

    /** Sends the message (the name the project's callers use). */
    public static PendingResult<MessageApi.SendMessageResult> sendMessage(GoogleApiClient client, String nodeId,
            String path, byte[] data) {
        return Wearable.MessageApi.sendMessage(client, nodeId, path, data);
    }
}
