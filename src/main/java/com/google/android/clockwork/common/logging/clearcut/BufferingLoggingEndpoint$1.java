/*
 * Implements CounterWriter by holding a LoggingPolicy and a target LoggingEndpoint, both passed to
 * the constructor and kept in final fields. The class keeps no other state. Its three counter
 * methods take the same arguments as the matching counter methods on BufferingLoggingEndpoint:
 * counter and dimensions, histogram and bucket, and timer and elapsed milliseconds.
 */
package com.google.android.clockwork.common.logging.clearcut;

import com.google.android.clockwork.common.logging.CounterWriter;
import com.google.android.clockwork.common.logging.LoggingEndpoint;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramClearcutCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.common.logging.Cw$CwCounterDimensions;

final class BufferingLoggingEndpoint$1 implements CounterWriter {
	final LoggingPolicy loggingPolicy;
	final LoggingEndpoint targetEndpoint;

	public BufferingLoggingEndpoint$1(LoggingPolicy loggingPolicy, LoggingEndpoint targetEndpoint) {
		this.loggingPolicy = loggingPolicy;
		this.targetEndpoint = targetEndpoint;
	}

	@Override
	public final void incrementCounter(ClearcutCounter counter, Cw$CwCounterDimensions dimensions, int delta) {
		throw null;
	}

	@Override
	public final void incrementHistogram(HistogramClearcutCounter counter, int bucketId, int delta) {
		throw null;
	}

	@Override
	public final void recordTimer(TimerCounter counter, long elapsedMs) {
		throw null;
	}
}
