/*
 * Records which stream item was deferred, and at which revision, by copying both values onto the
 * database event that is handed to the op when it runs on the database thread. The constructor
 * captures the pair, and the run method writes it unchanged.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class WatchStreamDatabase$DeferredItemOp implements Op {
    public final StreamItemIdAndRevision deferredItemId;
    public final Long revisionOfDeferredItem;

    public WatchStreamDatabase$DeferredItemOp(StreamItemIdAndRevision streamItemIdAndRevision, Long revision) {
        this.deferredItemId = streamItemIdAndRevision;
        this.revisionOfDeferredItem = revision;
    }

    /**
     * The argument must be a StreamDatabaseEventImpl, or the cast throws ClassCastException. Both
     * fields are overwritten even when null.
     */
    @Override
    public final void runOnDatabaseThread(Object obj) {
        StreamItemIdAndRevision streamItemIdAndRevision = this.deferredItemId;
        Long revision = this.revisionOfDeferredItem;
        long delayMs = WatchStreamDatabase.ALERT_BATCHING_DELAY_MS;
        StreamDatabaseEventImpl streamDatabaseEventImpl = (StreamDatabaseEventImpl) obj;
        streamDatabaseEventImpl.deferredItemId = streamItemIdAndRevision;
        streamDatabaseEventImpl.revisionOfDeferredItem = revision;
    }
}
