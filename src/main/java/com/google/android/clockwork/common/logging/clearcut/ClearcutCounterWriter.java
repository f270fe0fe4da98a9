/*
 * Wraps a Clearcut Counters instance behind the CounterWriter interface. logAllAsync sends every
 * counter through counters.logAll while holding the read side of a shared read-write lock. A
 * SecurityException from that call is logged as a warning and not rethrown. The counter, histogram
 * and timer methods take the same arguments as their buffering counterparts.
 */
package com.google.android.clockwork.common.logging.clearcut;

import android.util.Log;

import com.google.android.clockwork.common.logging.CounterWriter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramClearcutCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.gms.clearcut.Counters;
import com.google.common.logging.Cw$CwCounterDimensions;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** This class comprises the counter logging methods. */
final class ClearcutCounterWriter implements CounterWriter {
	public final Counters counters;
	/**
	 * logAllAsync holds only the read side, so several logAll calls can run at once, but none can
	 * run while the write side is held.
	 */
	public final ReadWriteLock incrementOrDimensionsLock = new ReentrantReadWriteLock();

	public ClearcutCounterWriter(Counters counters) {
		this.counters = counters;
	}

	@Override
	public final void incrementCounter(ClearcutCounter counter, Cw$CwCounterDimensions dimensions, int deltaValue) {
		throw null;
	}

	@Override
	public final void incrementHistogram(HistogramClearcutCounter counter, int bucketId, int deltaValue) {
		throw null;
	}

	@Override
	public final void recordTimer(TimerCounter counter, long elapsedMs) {
		throw null;
	}

	public final void logAllAsync() {
		this.incrementOrDimensionsLock.readLock().lock();
		try {
			this.counters.logAll();
		} catch (SecurityException e) {
			Log.w("ClearcutLogging", "Logging all counters failed");
		} finally {
			this.incrementOrDimensionsLock.readLock().unlock();
		}
	}
}
