package com.google.android.clockwork.accountsync;

import java.util.List;

/** Callbacks from a Connection to the ServiceController. */
public final class Connection$Callback {
    public final ServiceController serviceController;

    /**
     * The field is copied into a local so that the null check and the call act on the same value.
     * The stop callback may be unset.
     */
    public final void onStopped() {
        serviceController.logD("connect - onStopped");
        ServiceController$StopCallback stopCallback = serviceController.stopCallback;
        if (stopCallback != null) {
            stopCallback.onStop();
        }
    }

    /**
     * Results of a connection that is no longer the current one are dropped. The results are set
     * on the controller's handler.
     */
    public final void onComplete(Connection connection, List results) {
        serviceController.logD("connect - onComplete");
        if (connection == serviceController.currentConnection) {
            serviceController.handler.post(new SetResultsRunnable(this, results));
        } else {
            serviceController.logD("Received onComplete for a different connection, ignoring");
        }
    }

    /**
     * An error on the current connection replaces any pending retry with one after the configured
     * delay; errors of other connections are ignored.
     */
    public final void onError(Connection connection) {
        serviceController.logD("connect - onError");
        if (connection != serviceController.currentConnection) {
            serviceController.logD("Received onError for a different connection, ignoring");
            return;
        }
        serviceController.handler.removeCallbacks(serviceController.retryRunnable);
        serviceController.handler.postDelayed(serviceController.retryRunnable,
                serviceController.config.getRetryDelayMS());
    }

    Connection$Callback(ServiceController serviceController) {
        this.serviceController = serviceController;
    }
}
