package com.google.android.clockwork.home.tmp.common.stream.logging;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.host.GKeys;

/** The default logging policy for the stream. */
public final class StreamLoggingPolicy$DefaultStreamLoggingPolicy implements StreamLoggingPolicy {

  private final CwEventLogger cwEventLogger;

  public StreamLoggingPolicy$DefaultStreamLoggingPolicy(CwEventLogger cwEventLogger) {
    this.cwEventLogger = cwEventLogger;
  }

  /**
   * Both checks run on every call, so flag or logger changes apply without rebuilding the policy.
   * The logger is queried only when the flag is on.
   */
  @Override
  public final boolean isStreamletLifeCycleLoggingEnabled() {
    // Stream life cycle event logging should be performed when the GKey is enabled and the event
    // logger can be used.
    return (Boolean) GKeys.STREAMLET_LIFECYCLE_EVENT_LOGGING.retrieve() && cwEventLogger.isLoggingEnabled();
  }
}
