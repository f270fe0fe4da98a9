/*
 * Query op that delivers the current top-level items to a TopLevelItemsCallback.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.streammanager.TopLevelItemsCallback;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class WatchStreamManagerImpl$$Lambda$9 implements WatchStreamDatabaseQueryOp {
    private final TopLevelItemsCallback callback;

    public WatchStreamManagerImpl$$Lambda$9(TopLevelItemsCallback topLevelItemsCallback) {
        this.callback = topLevelItemsCallback;
    }

    @Override // com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamDatabaseQueryOp
    public final void executeOnDatabaseThread$5166KOBMC4NNAT39DGNL6PBK7D66KOBMC4NNAT39DGNKOQBJEGTKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBRJEHP6AOBD5TRM2T33D0NNEOBKCDK76T3ICLGMQRB1DPGMEPBI5TKMST35E9N62R1FADQ74PB1DL3N4RRLE1PJMIH9AO______0(List list, StreamGroups streamGroups) {
        // ImmutableList.copyOf gives the callback a snapshot that cannot be changed through it.
        // The StreamGroups argument is not used, and the callback runs on the database thread.
        this.callback.onTopLevelItems(ImmutableList.copyOf(list));
    }
}
