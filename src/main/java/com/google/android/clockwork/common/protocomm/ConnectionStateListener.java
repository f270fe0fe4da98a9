package com.google.android.clockwork.common.protocomm;

/**
 * Client callback for connection lifecycle events.
 *
 */
public interface ConnectionStateListener {
    /**
     * IOProvider passes 1 for init errors, 2 for channel disconnects and 3 for stream errors.
     */
    void onError(int error);

    void onStateChanged(int state);
}
