package unnamed;

import com.google.android.clockwork.api.common.deeplink.DeeplinkApi;
import com.google.android.clockwork.api.common.deeplink.OpenDeepLinkRequest;
import com.google.android.clockwork.common.api.AutoValue_RpcSpec;
import com.google.android.clockwork.home.companion.remoteaction.OpenDeepLinkService;

import java.io.IOException;
import com.google.common.base.Optional;
import java.util.concurrent.Future;

/**
 * Sends an open-deep-link request of the deep link service to the connected phone the lookup
 * found, on the user executor (the send blocks), then shows the "opened on phone" confirmation,
 * which stops the service. Without a phone, or when sending fails, the service just stops.
 */
public final class OpenDeepLinkOnPhoneCallback extends NamedFutureCallback {
    private final OpenDeepLinkService service;
    private final OpenDeepLinkRequest request;

    public OpenDeepLinkOnPhoneCallback(OpenDeepLinkService service, Future future, OpenDeepLinkRequest request) {
        super("OpenDeepLinkService.checkConnectedPhoneNodeAndDeepLinkOnPhone", future);
        this.service = service;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object nodeId) {
        Optional phoneNode = (Optional) nodeId;
        if (!phoneNode.isPresent()) {
            LogUtil.warn("OpenDeepLinkService", "Phone device not connected when service called with requestType: OpenDeepLinkOnPhoneRequest");
            this.service.stopSelf(this.service.lastStartId);
            return;
        }
        this.service.executor.getUserExecutor().execute(() -> {
            try {
                this.service.deepLinkStore.sendMessage((String) phoneNode.get(),
                        ((AutoValue_RpcSpec) DeeplinkApi.RPC_OPEN_DEEPLINK).path, this.request.toByteArray());
                this.service.showConfirmation();
            } catch (IOException e) {
                LogUtil.warnWithThrowable("OpenDeepLinkService", e, "Failed to send RPC request.");
                this.service.stopSelf(this.service.lastStartId);
            }
        });
    }

    @Override
    public final void onFailure(Throwable throwable) {
        LogUtil.errorWithThrowable("OpenDeepLinkService", throwable,
                "Failed to get info about connected phone nodes when service called with requestType: OpenDeepLinkOnPhoneRequest");
        this.service.stopSelf(this.service.lastStartId);
    }
}
