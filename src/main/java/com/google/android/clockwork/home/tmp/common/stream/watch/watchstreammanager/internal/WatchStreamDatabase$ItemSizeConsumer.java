/*
 * Supplies a Consumer that sets one fixed size, captured at construction, on every
 * TopLevelStreamItem it receives.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.function.Consumer;

public final class WatchStreamDatabase$ItemSizeConsumer implements Consumer {
    public final int itemSize;

    /**
     * Changes the passed item in place. Any argument other than a TopLevelStreamItem throws
     * ClassCastException at the cast.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.itemSize;
        TopLevelStreamItem topLevelStreamItem = (TopLevelStreamItem) obj;
        long delayMs = WatchStreamDatabase.ALERT_BATCHING_DELAY_MS;
        topLevelStreamItem.setItemSize(i);
    }

    public WatchStreamDatabase$ItemSizeConsumer(int i) {
        this.itemSize = i;
    }
}
