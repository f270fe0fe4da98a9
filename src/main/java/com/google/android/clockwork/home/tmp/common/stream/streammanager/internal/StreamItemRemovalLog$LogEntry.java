/*
 * Holds one record of a stream item being removed: the item's id and revision, the requested and
 * processed revisions, a reason string, and two timestamps read from the owning log's clock.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final class StreamItemRemovalLog$LogEntry {
    public final long deltaTime;
    public final long displayTime;
    public final StreamItemIdAndRevision id;
    public final long processedRevision;
    public final String removalReason;
    public final long requestedRevision;

    public StreamItemRemovalLog$LogEntry(StreamItemRemovalLog log, StreamItemIdAndRevision streamItemIdAndRevision, long requestedRevision, long processedRevision, String removalReason) {
        this.id = streamItemIdAndRevision;
        this.requestedRevision = requestedRevision;
        this.processedRevision = processedRevision;
        this.removalReason = removalReason;
        // Both timestamps are read here, so they mark when the entry was built.
        this.displayTime = log.clock.getCurrentTimeMs();
        // Time since boot, kept next to wall-clock time, which can be changed.
        this.deltaTime = log.clock.getTimeSinceBootMs();
    }
}
