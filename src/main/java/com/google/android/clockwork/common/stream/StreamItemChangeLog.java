/*
 * Immutable change history in which each new log copies the older log's entries and appends one
 * new entry. Older logs are never changed, so several revisions can share a common prefix of
 * entries.
 */
package com.google.android.clockwork.common.stream;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.collect.ImmutableList;

public final class StreamItemChangeLog {
    public final MonotoneClock clock;
    public final ImmutableList log;

    public StreamItemChangeLog(StreamItemChangeLog olderChangeLog, String message, long sequenceId, MonotoneClock clock) {
        // This must run before the entry is created, because the entry's constructor reads
        // this.clock.
        this.clock = clock;
        StreamItemChangeLog$LogEntry latestEntry = new StreamItemChangeLog$LogEntry(this, message, sequenceId);
        // A null older log starts a one-entry history. Otherwise the whole older list is copied,
        // so each append costs time in proportion to the history length.
        if (olderChangeLog != null) {
            this.log = ((ImmutableList.Builder) ((ImmutableList.Builder) ImmutableList.builder().addAll(olderChangeLog.log)).add(latestEntry)).build();
        } else {
            this.log = ImmutableList.of(latestEntry);
        }
    }
}
