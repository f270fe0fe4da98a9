/*
 * Wraps the bridger so the controller can ask it for a full sync after a failed data item delete.
 */
package com.google.android.clockwork.home.stream;

final class WatchBridgedItemsController$SyncRequester {
    public final WatchNotificationBridger bridger;

    WatchBridgedItemsController$SyncRequester(WatchNotificationBridger bridger) {
        this.bridger = bridger;
    }
}
