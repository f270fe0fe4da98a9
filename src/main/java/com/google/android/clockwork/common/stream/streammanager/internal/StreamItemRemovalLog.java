package com.google.android.clockwork.common.stream.streammanager.internal;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.collect.EvictingQueue;

/** Keeps a bounded log of the most recent stream item removals. */
public final class StreamItemRemovalLog {
    /**
     * The circular buffer of the last few {@link LogEntry}s. The size the code held is not kept;
     * 100 is the size the neighbouring activity log of ClockworkProxy uses.
     */
    public final EvictingQueue log = EvictingQueue.create(100);
    /**
     * This clock timestamps every entry in this log.
     */
    public final MonotoneClock clock;

    public StreamItemRemovalLog(MonotoneClock clock) {
        this.clock = clock;
    }

    /**
     * One removal record. The log holds a bounded number of these and evicts the oldest when full.
     */
    public static final class LogEntry {
        /** Id of the removed stream item */
        public final StreamItemIdAndRevision id;

        /** Revision # at which the removal was requested */
        public final long requestedRevision;

        /** Revision # at which the removal was processed */
        public final long processedRevision;

        /** Why was the item removed? */
        public final String removalReason;

        /** The wall-clock time at which this log entry was created (in ms) */
        public final long displayTime;

        /** Elapsed ms since boot */
        public final long deltaTime;

        public LogEntry(StreamItemRemovalLog log, StreamItemIdAndRevision id,
                long requestedRevision, long processedRevision, String removalReason) {
            this.id = id;
            this.requestedRevision = requestedRevision;
            this.processedRevision = processedRevision;
            this.removalReason = removalReason;
            // Both times are read when the entry is built, so they mark when the removal was
            // logged rather than when it was requested.
            this.displayTime = log.clock.getCurrentTimeMs();
            this.deltaTime = log.clock.getTimeSinceBootMs();
        }
    }
}
