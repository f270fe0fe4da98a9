package com.google.android.clockwork.home.ios.sendmessage;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;

public final class SendMessageMetricsLogger {
  public final CwEventLogger eventLogger;

  public SendMessageMetricsLogger(CwEventLogger eventLogger) {
    this.eventLogger = eventLogger;
  }

  /**
   * Not set by the constructor, so it stays null until assigned.
   */
  public CwTimer sessionTimer;
}
