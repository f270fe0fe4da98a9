/*
 * Pairs one logged event with its integer type, so both can be queued together as a single
 * buffered entry.
 */
package com.google.android.clockwork.common.logging.clearcut;

import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEvent;

/** A log event */
final class BufferingLoggingEndpoint$LogEventRecord {
	final Cw$CwEvent event;
	final int type;

	public BufferingLoggingEndpoint$LogEventRecord(Cw$CwEvent event, int type) {
		// A null event throws NullPointerException here, so each stored record is guaranteed to
		// have an event.
		Preconditions.checkNotNull(event);
		this.event = event;
		this.type = type;
	}
}
