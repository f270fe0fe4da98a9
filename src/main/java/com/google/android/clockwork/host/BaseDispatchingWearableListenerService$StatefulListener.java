package com.google.android.clockwork.host;

/**
 * A listener that holds state (such as a registered receiver) while the listener service runs;
 * the listener provider calls destroy once when it drops the listener.
 */
public interface BaseDispatchingWearableListenerService$StatefulListener {
    void destroy();
}
