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
            stopCallback.onStop$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TGM6ORFELN78SRPDPHIUKR5E9R6IOR58DNMST3IDTM6OPBI7CKLC___0();
        }
    }

    Connection$Callback(ServiceController serviceController) {
        this.serviceController = serviceController;
    }
}
