package com.google.android.clockwork.home.cloudsync;

/**
 * Sets up connections and reports the iOS mode to listeners.
 */
public interface ConnectionSetupHelper {
    void setupConnection();
    /**
     * Registered listeners are told the iOS mode through onIosModeKnown.
     */
    void addIosModeListener(ConnectionSetupHelper$IosModeListener listener);
    void removeIosModeListener(ConnectionSetupHelper$IosModeListener listener);
}
