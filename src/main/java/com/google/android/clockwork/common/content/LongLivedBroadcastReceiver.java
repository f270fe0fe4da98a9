package com.google.android.clockwork.common.content;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A receiver that the long-lived process registers at start and keeps for the life of the
 * process, with the filter it listens on. Receivers that need no permission and may be registered
 * from the main thread keep the defaults.
 */
public interface LongLivedBroadcastReceiver {
    BroadcastReceiver getBroadcastReceiver();

    IntentFilter getIntentFilter();

    /** The permission a broadcaster must hold, or null for none. */
    default String getPermission() {
        return null;
    }

    /** Whether the receiver is registered from the main thread rather than a background one. */
    default boolean requireMainThread() {
        return true;
    }
}
