/*
 * Keeps in-memory tallies of counters, histograms and timers in three concurrent Guava multisets,
 * plus a read-write lock. incrementCell is the shared helper: it records a (key, detail) pair in a
 * given multiset, so the multiset's count for that pair is the running total of increments.
 */
package com.google.android.clockwork.common.logging.clearcut;

import android.util.Pair;

import com.google.android.clockwork.common.logging.CounterWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramClearcutCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.common.base.Preconditions;
import com.google.common.collect.ConcurrentHashMultiset;
import com.google.common.collect.Multiset;
import com.google.common.logging.Cw$CwCounterDimensions;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class MemoryCounterWriter implements CounterWriter {
    /**
     * Concurrent multisets let several threads add counts without outside locking.
     */
    public final Multiset incrementedCounters = ConcurrentHashMultiset.create();
    public final Multiset incrementedHistograms = ConcurrentHashMultiset.create();
    public final Multiset recordedTimers = ConcurrentHashMultiset.create();
    public final ReadWriteLock incrementFlushLock = new ReentrantReadWriteLock();

    public MemoryCounterWriter() {
    }

    /**
     * Only the first element is checked for null; the second may be null. Guava's add treats an i
     * of zero as a no-op and rejects a negative i with IllegalArgumentException. For example,
     * adding (counterA, null) with i = 3 twice leaves a count of 6 for that pair.
     */
    public static void incrementCell(Multiset multiset, Object obj, Object obj2, int i) {
        Preconditions.checkNotNull(obj);
        multiset.add(Pair.create(obj, obj2), i);
    }

    @Override // com.google.android.clockwork.common.logging.CounterWriter
    public final void incrementCounter(ClearcutCounter clearcutCounter, Cw$CwCounterDimensions cw$CwCounterDimensions, int i) {
        throw null;
    }

    @Override // com.google.android.clockwork.common.logging.CounterWriter
    public final void incrementHistogram(HistogramClearcutCounter histogramClearcutCounter, int i, int i2) {
        throw null;
    }

    @Override // com.google.android.clockwork.common.logging.CounterWriter
    public final void recordTimer(TimerCounter timerCounter, long j) {
        throw null;
    }
}
