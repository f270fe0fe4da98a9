package unnamed;

import com.google.android.clockwork.api.common.deeplink.DeeplinkApi;
import com.google.android.clockwork.common.api.AutoValue_RpcSpec;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import com.google.common.base.Optional;

/**
 * Once the phone node lookup is done, sends the deep link request to the phone over the message
 * API on the user executor. Sent: message 0 and state 1 (no reply from the phone is awaited). No
 * phone or a failed lookup: message -1 and state 2; a failed send: message -2 and state 2.
 */
public final class OpenOnPhoneListener implements Runnable {
    private final WatchFaceSupport client;
    private final ListenableFuture openResult;
    private final DeeplinkRpcRequest request;
    private final StateListener listener;

    public OpenOnPhoneListener(WatchFaceSupport client, ListenableFuture openResult, DeeplinkRpcRequest request, StateListener listener) {
        this.client = client;
        this.openResult = openResult;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final Optional phoneNode;
        try {
            phoneNode = (Optional) Futures.getDone(this.openResult);
        } catch (Exception e) {
            LogUtil.errorWithThrowable("OpenDeepLink", e, "Failed to get info about connected phone nodes when service called with requestType: OpenDeepLinkOnPhoneRequest");
            this.report(-1, 2);
            return;
        }
        if (!phoneNode.isPresent()) {
            LogUtil.warn("OpenDeepLink", "Phone device not connected when service called with requestType: OpenDeepLinkOnPhoneRequest");
            this.report(-1, 2);
            return;
        }
        ((ExecutorProvider) this.client.primaryDependency).getUserExecutor().execute(() -> {
            try {
                ((MessageApiSender) this.client.tertiaryDependency).sendMessage((String) phoneNode.get(),
                        ((AutoValue_RpcSpec) DeeplinkApi.RPC_OPEN_DEEPLINK).path, this.request.toByteArray());
                this.report(0, 1);
            } catch (IOException e) {
                LogUtil.warn("OpenDeepLink", "Failed to send RPC request.");
                this.report(-2, 2);
            }
        });
    }

    private void report(int messageId, int state) {
        this.listener.onSecondaryState(messageId);
        this.listener.onPrimaryState(state);
    }
}
