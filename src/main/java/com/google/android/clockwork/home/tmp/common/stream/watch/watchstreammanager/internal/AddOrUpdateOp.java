/*
 * Queues an add-or-update of one stream item. The item data, an int op type and a reason string
 * are captured when the op is built. When the op runs on the database thread, they go to
 * database.addOrUpdate together with the database event.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

public final class AddOrUpdateOp implements Op {
    private final WatchStreamManagerImpl impl;
    private final StreamItemData data;
    /**
     * The op type is readable from outside the op, and the same value is passed unchanged to
     * addOrUpdate.
     */
    public final int opType;
    private final String reason;

    public AddOrUpdateOp(WatchStreamManagerImpl watchStreamManagerImpl, StreamItemData streamItemData, int i, String str) {
        this.impl = watchStreamManagerImpl;
        this.data = streamItemData;
        this.opType = i;
        this.reason = str;
    }

    /**
     * The event arrives typed as Object and is cast to StreamDatabaseEvent, so any other type
     * fails with a ClassCastException.
     */
    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object streamDatabaseEvent) {
        WatchStreamManagerImpl watchStreamManagerImpl = this.impl;
        StreamItemData streamItemData = this.data;
        int i = this.opType;
        String str = this.reason;
        watchStreamManagerImpl.database.addOrUpdate(streamItemData, i, str, (StreamDatabaseEvent) streamDatabaseEvent);
    }
}
