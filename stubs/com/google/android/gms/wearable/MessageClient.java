// Stand-in for the Play services wearable data layer's MessageClient: the Task-based form of
// MessageApi: messages to the local node reach its listeners, to a connected phone they are kept
// for the phone's side (internal.WatchDataLayer).
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.internal.LocalMessageApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageClient {
    public static final int FILTER_LITERAL = 0;
    public static final int FILTER_PREFIX = 1;

    /** The data of a message that carries nothing but its path. */
    public static final byte[] EMPTY_PAYLOAD = new byte[0];

    /** Told of received messages. */
    public interface OnMessageReceivedListener extends MessageApi.MessageListener {
    }

    /** Answers requests that other nodes send; the task's bytes are the answer. */
    public interface RpcService {
        Task<byte[]> onRequest(String nodeId, String path, byte[] data);
    }

    public final Context mContext;
    public final Looper mLooper;
    private final MessageApi api = new LocalMessageApi();
    private final List<RpcService> rpcServices = new CopyOnWriteArrayList<>();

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

    /**
     * Registers a service for requests from other nodes. The phone's side here sends messages, not
     * requests, so it is kept but never asked.
     */
    public Task<Void> addRpcService(RpcService service) {
        rpcServices.add(service);
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        done.setResult(null);
        return done.getTask();
    }
}
