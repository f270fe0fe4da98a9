package com.google.android.clockwork.accountsync;

/**
 * Retry settings of a service controller; the controller only stores it.
 */
public interface ServiceController$Config {
    int getRetryCount();

    long getRetryDelayMS();
}
