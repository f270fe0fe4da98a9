/*
 * Message kinds posted to the bridger handler; each value picks one case in handleMessage and
 * fixes what its argument must be.
 */
package com.google.android.clockwork.common.stream.watch;

public enum WatchBridgerHandler$BridgerMessage {
        SHUTDOWN,
        ON_BRIDGE_MODE_DATA_CHANGED,
        ON_BRIDGED_ITEM_DATA_CHANGED,
        SEND_BRIDGED_ACTION,
        SEND_BRIDGED_CONTENT_INTENT,
        DIAGNOSTICS_REQUEST,
        FULL_SYNC,
        FLUSH_STREAM_CHANGE,
        RELEASE_WAKELOCK
    }
