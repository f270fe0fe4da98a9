package com.google.android.clockwork.common.binder;

/**
 * Callback for receiving a custom transport type.
 */
public interface TypedBinder$Callback {
    void onServiceConnected(Object rpc);

    /**
     * Called when the connection to the service is lost.
     */
    void onServiceDisconnected();
}
