package com.google.android.clockwork.common.logging;

import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;

final class BufferingLoggingEndpoint$LogEventRecord {
  public final Cw$CwEvent event;
  public final CwClientEvents$ClientEvent$Type type;

  BufferingLoggingEndpoint$LogEventRecord(Cw$CwEvent cwEvent, CwClientEvents$ClientEvent$Type type) {
    // The event must be non-null. The type is stored unchecked and may be null.
    this.event = (Cw$CwEvent) BinderProvider$Initializer.checkNotNull(cwEvent);
    this.type = type;
  }
}
