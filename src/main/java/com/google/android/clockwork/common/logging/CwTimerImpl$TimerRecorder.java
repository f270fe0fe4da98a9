package com.google.android.clockwork.common.logging;

/**
 * Records timed metrics through the owning logger.
 */
public final class CwTimerImpl$TimerRecorder {
  public final ClearcutCwEventLogger logger;

  /**
   * Holds only the owning logger, whose lock and endpoint CwTimerImpl uses to record.
   */
  CwTimerImpl$TimerRecorder(ClearcutCwEventLogger clearcutCwEventLogger) {
    this.logger = clearcutCwEventLogger;
  }
}
