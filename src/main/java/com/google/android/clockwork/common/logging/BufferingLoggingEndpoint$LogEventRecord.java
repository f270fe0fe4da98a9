/*
 * Pairs a logged event, which must not be null, with its client event type, which may be null, as
 * one entry in the BufferingLoggingEndpoint queue.
 */
package com.google.android.clockwork.common.logging;

import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;

final class BufferingLoggingEndpoint$LogEventRecord {
  public final Cw$CwEvent event;
  public final CwClientEvents$ClientEvent$Type type;

  BufferingLoggingEndpoint$LogEventRecord(Cw$CwEvent cwEvent, CwClientEvents$ClientEvent$Type type) {
    this.event = (Cw$CwEvent) Preconditions.checkNotNull(cwEvent);
    this.type = type;
  }
}
