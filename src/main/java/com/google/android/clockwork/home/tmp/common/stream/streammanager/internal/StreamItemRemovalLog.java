/*
 * Holds a bounded log of removal entries and the clock those entries take their timestamps from.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.collect.EvictingQueue;

public final class StreamItemRemovalLog {
    public final MonotoneClock clock;
    /**
     * Holds at most 100 entries; adding to a full EvictingQueue drops the oldest.
     */
    public final EvictingQueue log = EvictingQueue.create(100);

    public StreamItemRemovalLog(MonotoneClock clock) {
        this.clock = clock;
    }
}
