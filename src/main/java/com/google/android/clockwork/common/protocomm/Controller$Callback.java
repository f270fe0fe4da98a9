package com.google.android.clockwork.common.protocomm;

/**
 * Client callback for connection lifecycle events.
 *
 */
public interface Controller$Callback {
    /** Called after a Controller has been started and connected. */
    void onConnected();

    /** Called after a Controller could not find a connection within the timeout period. */
    void onTimeout();
}
