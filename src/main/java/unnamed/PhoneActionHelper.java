package unnamed;

import com.google.android.clockwork.common.gcore.wearable.TaskFutures;
import com.google.android.gms.wearable.MessageClient;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Sends a message to the phone with retries and records how the send ended (split from the Kotlin
 * TilesBackendDataController, where it was the (client, executors, responder, delegate) meaning
 * with sendPayload, sendRequest and buildTileRequest; MessageSendCallback is its listener).
 */
public final class PhoneActionHelper {
    final Object context;
    final Object requester;
    /** The stats channel the outcome of a send is recorded on. */
    public final Object provider;

    public PhoneActionHelper(Provider2 lazyClient, Provider2 lazyCallbackExecutor, TileWrapper statsChannel) {
        this.context = lazyClient;
        this.requester = lazyCallbackExecutor;
        this.provider = statsChannel;
    }

    public void sendPayload(String path, byte[] payload, String nodeId, WcsApiEndpoint onSuccess, WcsApiEndpoint onError) {
        // Passes retriesLeft 2 and attempt 1, so this always takes the sending path.
        sendRequest(path, nodeId, payload, 2, 1, onSuccess, onError);
    }

    /**
     * A negative retriesLeft sends nothing: the error endpoint is recorded at once with a request
     * built from attempt - 1.
     */
    public void sendRequest(String path, String nodeId, byte[] payload, int retriesLeft, int attempt, WcsApiEndpoint onSuccess, WcsApiEndpoint onError) {
        if (retriesLeft < 0) {
            Envelope4 message = buildTileRequest(attempt - 1);
            ((TileWrapper) provider).addItemWithValue(onError, message);
            return;
        }

        // The client and the callback executor are fetched from lazy providers on each call. The
        // listener is given the future together with every original argument.
        ListenableFuture future = TaskFutures.toListenableFuture(((MessageClient) ((Provider2) context).get()).sendMessage(nodeId, path, payload));
        future.addListener(
            new MessageSendCallback(this, future, onSuccess, attempt, path, nodeId, payload, retriesLeft, onError),
            (Executor) ((Provider2) requester).get());
    }

    /**
     * The request's payload is a one-of: the hub first set a status (case 7) and then the attempt
     * value (case 8), which replaces it, so the request carries the attempt number as given, with
     * no offset. Before each mutation the builder copies its message, unless the sign bit of
     * memoizedSerializedSize marks it as already mutable.
     */
    public Envelope4 buildTileRequest(int requestTileInstance) {
        Envelope4Builder requestBuilder = new Envelope4Builder();
        IntPairBuilder2 valueBuilder = new IntPairBuilder2();
        if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            valueBuilder.copyOnWrite();
        }
        IntPair2 valueMessage = (IntPair2) valueBuilder.instance;
        valueMessage.height |= 1;
        valueMessage.width = requestTileInstance;
        IntPair2 builtValue = (IntPair2) valueBuilder.build();
        if ((requestBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            requestBuilder.copyOnWrite();
        }
        Envelope4 requestWithValue = (Envelope4) requestBuilder.instance;
        requestWithValue.payload = builtValue;
        requestWithValue.kind = 8;
        return (Envelope4) requestBuilder.build();
    }
}
