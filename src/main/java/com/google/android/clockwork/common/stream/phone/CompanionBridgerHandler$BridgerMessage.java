/*
 * Names every message the bridger handler can queue; each one except RELEASE_WAKELOCK leads to one
 * listener callback in handleMessage.
 */
package com.google.android.clockwork.common.stream.phone;

// Messages processed by CompanionBridgerHandler.
public enum CompanionBridgerHandler$BridgerMessage {
    SHUTDOWN,
    ON_BRIDGE_MODE_DATA_CHANGED,
    ON_BRIDGED_ITEM_DATA_CHANGED,
    ON_DISMISSAL_DATA_CHANGED,
    ON_BRIDGED_CONTENT_INTENT_RPC_RECEIVED,
    ON_BRIDGED_CONTENT_INTENT_RPC_RECEIVED_WITH_CALLBACK,
    ON_BRIDGED_ACTION_RPC_RECEIVED,
    ON_BRIDGED_ACTION_RPC_RECEIVED_WITH_CALLBACK,
    DIAGNOSTICS_REQUEST,
    FULL_SYNC,
    EXPIRE_PENDING_INTENTS,
    FLUSH_STREAM_CHANGE,
    /**
     * Queued right after each wake-locked message so that the lock is dropped once that message
     * has been handled.
     */
    RELEASE_WAKELOCK
}
