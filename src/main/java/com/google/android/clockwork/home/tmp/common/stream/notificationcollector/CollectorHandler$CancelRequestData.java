/*
 * Immutable payload for a cancel-at-platform message. It holds the stream item, an int flag passed
 * unchanged to the listener, and a reason that this constructor always sets to
 * "SyncFromStreamMan".
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

public final class CollectorHandler$CancelRequestData {
    public final StreamItem item;
    public final String reason;
    public final int shouldFireDeleteIntent;

    public CollectorHandler$CancelRequestData(StreamItem streamItem, int shouldFireDeleteIntent) {
        this.item = streamItem;
        this.reason = "SyncFromStreamMan";
        this.shouldFireDeleteIntent = shouldFireDeleteIntent;
    }
}
