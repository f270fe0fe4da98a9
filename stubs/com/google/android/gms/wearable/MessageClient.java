// Stand-in for the Play services wearable data layer's MessageClient: the Task-based form of
// MessageApi; only the local node receives messages.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.LocalMessageApi;

public class MessageClient {
    public static final int FILTER_LITERAL = 0;
    public static final int FILTER_PREFIX = 1;

    /** The data of a message that carries nothing but its path. */
    public static final byte[] EMPTY_PAYLOAD = new byte[0];

    /** Told of received messages. */
    public interface OnMessageReceivedListener extends MessageApi.MessageListener {
    }

    public final Context mContext;
    public final Looper mLooper;
    private final MessageApi api = new LocalMessageApi();

    protected MessageClient(Context context) {
        this.mContext = context;
        this.mLooper = context.getMainLooper();
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return DataClient.toTask(api.sendMessage(null, nodeId, path, data), MessageApi.SendMessageResult::getRequestId);
    }

    public Task<Void> addListener(OnMessageReceivedListener listener) {
        return DataClient.toTask(api.addListener(null, listener), status -> null);
    }

    public Task<Void> addListener(OnMessageReceivedListener listener, Uri uri, int filterType) {
        return DataClient.toTask(api.addListener(null, listener, uri, filterType), status -> null);
    }

    public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
        return DataClient.toTask(api.removeListener(null, listener), status -> Boolean.TRUE);
    }
}
