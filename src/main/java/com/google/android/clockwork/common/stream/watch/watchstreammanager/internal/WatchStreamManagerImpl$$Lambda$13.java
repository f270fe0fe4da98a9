/*
 * Query op that publishes a query's result into two AtomicReferences: the groups held by the
 * StreamGroups argument and the list of items.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class WatchStreamManagerImpl$$Lambda$13 implements WatchStreamDatabaseQueryOp {
    private final AtomicReference groupsReference;
    private final AtomicReference itemsReference;

    public WatchStreamManagerImpl$$Lambda$13(AtomicReference groupsReference, AtomicReference itemsReference) {
        this.groupsReference = groupsReference;
        this.itemsReference = itemsReference;
    }

    @Override // com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamDatabaseQueryOp
    public final void executeOnDatabaseThread$5166KOBMC4NNAT39DGNL6PBK7D66KOBMC4NNAT39DGNKOQBJEGTKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBRJEHP6AOBD5TRM2T33D0NNEOBKCDK76T3ICLGMQRB1DPGMEPBI5TKMST35E9N62R1FADQ74PB1DL3N4RRLE1PJMIH9AO______0(List list, StreamGroups streamGroups) {
        // AtomicReference makes the values written here on the database thread visible to another
        // thread that reads the references afterwards. Each run overwrites the previous values
        // rather than adding to them.
        AtomicReference groupsReference = this.groupsReference;
        AtomicReference itemsReference = this.itemsReference;
        groupsReference.set(streamGroups.groups);
        itemsReference.set(list);
    }
}
