package com.google.android.clockwork.utils;

import android.content.Intent;

/** Callback to receive events from the broadcast bus. */
public interface BroadcastBus$BroadcastListener {
    /**
     * Called for each matching broadcast, and once during registration with any current sticky
     * intent.
     */
    void onReceive(Intent intent);
}
