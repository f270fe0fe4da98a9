// Stand-in for the Play services wearable data layer's MessageApi: one-way messages to nodes
// (GoogleApiClient-based form).
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Declares the GoogleApiClient-based message calls, filter constants and listener type; unlike the
 * library, where SendMessageResult is an interface, this stub makes it a concrete class built from
 * a status and a request id.
 */
public interface MessageApi {
    String ACTION_MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";
    int FILTER_LITERAL = 0;
    int FILTER_PREFIX = 1;
    int UNKNOWN_REQUEST_ID = -1;

    /** Told of received messages. */
    interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    /** The id of a sent message. */
    class SendMessageResult implements Result {
        public final Status mStatus;
        public final int requestId;

        public SendMessageResult(Status status, int requestId) {
            this.mStatus = status;
            this.requestId = requestId;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }

        public int getRequestId() {
            return requestId;
        }
    }

    PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data);

    PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener);

    PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener, Uri uri, int filterType);

    PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener);
}
