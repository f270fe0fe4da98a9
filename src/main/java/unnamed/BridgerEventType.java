/*
 * Event kinds queued for the bridger, dispatched by their ordinal.
 */
package unnamed;

public enum BridgerEventType {
    ON_BRIDGE_MODE_DATA_CHANGED,
    ON_BRIDGED_ITEM_DATA_CHANGED,
    SEND_BRIDGED_ACTION,
    DIAGNOSTICS_REQUEST,
    FULL_SYNC,
    FLUSH_STREAM_CHANGE,
    RELEASE_WAKELOCK
}
