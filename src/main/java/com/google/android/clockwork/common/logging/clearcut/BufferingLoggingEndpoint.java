/*
 * Keeps the most recent log events in a bounded first-in first-out queue and adds counter,
 * histogram and timer updates to a MemoryCounterWriter. Capacity is read from the supplier on
 * every call, so it can change at runtime. A capacity of zero discards the queued events and stops
 * all counter buffering. The logAll calls send nothing and only set a flag. dumpState reports the
 * capacity, queue size, counts and age.
 */
package com.google.android.clockwork.common.logging.clearcut;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LoggingEndpoint;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramClearcutCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwEvent;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.locks.Lock;

/**
 * Stores log events in-memory for a configurable number of events.
 */
public final class BufferingLoggingEndpoint implements LoggingEndpoint, Dumpable {
	/**
	 * This supplier is read again on every call, never cached, so a new value takes effect on the
	 * next event.
	 */
	private final Supplier<Integer> capacityProvider;

	public final MemoryCounterWriter counterBuffer = new MemoryCounterWriter();

	public final Queue<BufferingLoggingEndpoint$LogEventRecord> logEventQueue = new ArrayDeque<>();

	public final MonotoneClock clock;
	public final long creationTimeMs;

	/**
	 * This count grows on every logEvent call, including events that are dropped at once.
	 */
	public int logsBuffered;
	public int logsDropped;
	/**
	 * The flag is set only while capacity is positive, and no code here ever clears it.
	 */
	public boolean logAllCalled;

	public BufferingLoggingEndpoint(Supplier<Integer> capacityProvider, MonotoneClock clock) {
		Preconditions.checkNotNull(capacityProvider);
		this.capacityProvider = capacityProvider;
		this.clock = clock;
		this.creationTimeMs = clock.getElapsedRealtimeMs();
	}

	/**
	 * A null or negative supplied value counts as 0. For example, -3 gives 0.
	 */
	public final int getCapacity() {
		Integer capacity = capacityProvider.get();
		if (capacity == null || capacity < 0) {
			return 0; // no buffering when the capacity is missing or negative
		}
		return capacity;
	}

	@Override
	public final void logEvent(Cw$CwEvent event, int type) {
		++logsBuffered;
		int capacity = getCapacity();
		if (capacity == 0) {
			// If 3 events are queued when capacity becomes 0, logsDropped grows by 4: the 3 queued
			// events plus the new one that is never stored.
			logsDropped += logEventQueue.size() + 1;
			logEventQueue.clear();
			return;
		}

		// Drop events because we can only store the most recent ones.
		while (logEventQueue.size() >= capacity) {
			++logsDropped;
			logEventQueue.remove();
		}

		logEventQueue.add(new BufferingLoggingEndpoint$LogEventRecord(event, type));
	}

	@Override
	public final void incrementCounter(
			ClearcutCounter counter, Cw$CwCounterDimensions dimensions, int deltaValue) {
		if (getCapacity() > 0) {
			// Taking the read side lets increments run alongside each other, but not while another
			// thread holds the write side of incrementFlushLock.
			Lock lock = counterBuffer.incrementFlushLock.readLock();
			lock.lock();
			try {
				MemoryCounterWriter.incrementCell(counterBuffer.incrementedCounters, counter, dimensions, deltaValue);
			} finally {
				lock.unlock();
			}
		}
	}

	@Override
	public final void incrementHistogram(
			HistogramClearcutCounter histogram, int value, int deltaValue) {
		if (getCapacity() > 0) {
			Lock lock = counterBuffer.incrementFlushLock.readLock();
			lock.lock();
			try {
				MemoryCounterWriter$IncrementedHistogram incrementedHistogram =
						new MemoryCounterWriter$IncrementedHistogram(histogram, value);
				// Each distinct pair of histogram and value is one entry, and deltaValue is added
				// to its count.
				counterBuffer.incrementedHistograms.add(incrementedHistogram, deltaValue);
			} finally {
				lock.unlock();
			}
		}
	}

	@Override
	public final void recordTimer(TimerCounter timer, long millis) {
		if (getCapacity() > 0) {
			Lock lock = counterBuffer.incrementFlushLock.readLock();
			lock.lock();
			try {
				// A timer is stored as a count of 1 in the cell keyed by the value returned by
				// timer.alias.alias(millis).
				MemoryCounterWriter.incrementCell(counterBuffer.recordedTimers, timer, timer.alias.alias(millis), 1);
			} finally {
				lock.unlock();
			}
		}
	}

	@Override
	public final void logAllAsync() {
		if (getCapacity() > 0) {
			logAllCalled = true;
		}
	}

	@Override
	public final void logAllSync() {
		if (getCapacity() > 0) {
			logAllCalled = true;
		}
	}

	@Override
	public final void dumpState(IndentingPrintWriter ipw, boolean verbose) {
		ipw.print("BufferingLoggingEndpoint\n");
		ipw.increaseIndent();
		try {
			ipw.printf("Capacity: %s\n", getCapacity());
			ipw.printf("Buffer size: %s\n", logEventQueue.size());
			ipw.printf("Events queued: %s\n", logsBuffered);
			ipw.printf("Events dropped: %s\n", logsDropped);
			// The clock is monotonic, so this age is measured from construction and is unaffected
			// by changes to the wall clock.
			ipw.printf("Time since creation: %s ms\n", (clock.getElapsedRealtimeMs() - creationTimeMs));
		} finally {
			ipw.decreaseIndent();
		}
	}
}
