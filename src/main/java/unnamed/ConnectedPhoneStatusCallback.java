package unnamed;

import android.os.ResultReceiver;

import com.google.android.clockwork.home.companion.remoteaction.OpenDeepLinkService;

import com.google.common.base.Optional;
import java.util.concurrent.Future;

/**
 * Answers a connected phone status request of the deep link service once the phone lookup is
 * done: 0 (a connected phone was found) or 1 (none, or the lookup failed) to the caller's
 * ResultReceiver, then the service stops with its latest start id.
 */
public final class ConnectedPhoneStatusCallback extends NamedFutureCallback {
    private final OpenDeepLinkService service;
    private final ResultReceiver resultReceiver;

    public ConnectedPhoneStatusCallback(OpenDeepLinkService service, Future future, ResultReceiver resultReceiver) {
        super("OpenDeepLinkService.checkConnectedPhoneNode", future);
        this.service = service;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public final void onSuccess(Object nodeId) {
        if (((Optional) nodeId).isPresent()) {
            reply(0);
        } else {
            LogUtil.warn("OpenDeepLinkService", "Phone device not connected when service called with requestType: ConnectedPhoneStatusRequest");
            reply(1);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        LogUtil.errorWithThrowable("OpenDeepLinkService", throwable,
                "Failed to get info about connected phone nodes when service called with requestType: ConnectedPhoneStatusRequest");
        reply(1);
    }

    private void reply(int resultCode) {
        // A caller without a receiver gets no answer; the service still stops.
        if (this.resultReceiver != null) {
            this.resultReceiver.send(resultCode, null);
        }
        this.service.stopSelf(this.service.lastStartId);
    }
}
