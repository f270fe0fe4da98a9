package com.google.android.clockwork.home.cloudsync;

/**
 * Listener for iOS mode determination.
 */
public interface ConnectionSetupHelper$IosModeListener {
    /**
     * Called once the mode is determined; true means iOS mode.
     */
    void onIosModeKnown(boolean isIosMode);
}
