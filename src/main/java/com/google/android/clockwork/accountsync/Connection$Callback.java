package com.google.android.clockwork.accountsync;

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

    Connection$Callback(ServiceController serviceController) {
        this.serviceController = serviceController;
    }
}
