package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.base.Optional;

/**
 * Answers a connected-phone status request once the phone node lookup is done: nothing is sent to
 * the phone. A supported connected phone reports message 0 and state 1; no phone, or a failed
 * lookup, reports message -1 and state 2.
 */
public final class ConnectionStatusListener implements Runnable {
    private final ListenableFuture statusResult;
    private final StateListener listener;

    public ConnectionStatusListener(ListenableFuture statusResult, StateListener listener) {
        this.statusResult = statusResult;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Optional phoneNode;
        try {
            phoneNode = (Optional) Futures.getDone(this.statusResult);
        } catch (Exception e) {
            LogUtil.errorWithThrowable("OpenDeepLink", e, "Failed to get info about connected phone nodes when service called with requestType: ConnectedPhoneStatusRequest");
            this.listener.onSecondaryState(-1);
            this.listener.onPrimaryState(2);
            return;
        }
        if (phoneNode.isPresent()) {
            this.listener.onSecondaryState(0);
            this.listener.onPrimaryState(1);
            return;
        }
        LogUtil.warn("OpenDeepLink", "Phone device not connected when service called with requestType: ConnectedPhoneStatusRequest");
        this.listener.onSecondaryState(-1);
        this.listener.onPrimaryState(2);
    }
}
