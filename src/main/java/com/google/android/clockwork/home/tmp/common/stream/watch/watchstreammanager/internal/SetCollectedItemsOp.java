/*
 * Hands three parallel arrays (item data, int ids and string keys) unchanged to
 * database.setCollectedItems, together with the event, when the op runs.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

public final class SetCollectedItemsOp implements Op {
    private final WatchStreamManagerImpl impl;
    private final String[] keys;
    private final int[] ids;
    /**
     * The arrays are stored by reference, so writes to them before the op runs are seen by the
     * database. The data array is also publicly readable.
     */
    public final StreamItemData[] datas;

    public SetCollectedItemsOp(WatchStreamManagerImpl watchStreamManagerImpl, StreamItemData[] streamItemDataArr, int[] iArr, String[] strArr) {
        this.impl = watchStreamManagerImpl;
        this.datas = streamItemDataArr;
        this.ids = iArr;
        this.keys = strArr;
    }

    /**
     * No lengths are compared here; keeping the three arrays aligned is left to setCollectedItems.
     */
    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.Op
    public final void runOnDatabaseThread(Object streamDatabaseEvent) {
        WatchStreamManagerImpl watchStreamManagerImpl = this.impl;
        StreamItemData[] streamItemDataArr = this.datas;
        int[] iArr = this.ids;
        String[] strArr = this.keys;
        watchStreamManagerImpl.database.setCollectedItems(streamItemDataArr, iArr, strArr, (StreamDatabaseEvent) streamDatabaseEvent);
    }
}
