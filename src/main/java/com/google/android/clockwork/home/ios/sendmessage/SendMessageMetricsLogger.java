/*
 * Records reply-session metrics through a shared event logger, counting session start and end,
 * cancellations and forgotten numbers. logStart also starts a timer that logStop stops. Each event
 * is echoed to the debug log when that tag is loggable.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;

public final class SendMessageMetricsLogger {
  /**
   * Public because SendResponseSubscriber increments the reply sent and failed counters on it
   * directly.
   */
  public final CwEventLogger eventLogger;

  public SendMessageMetricsLogger(CwEventLogger eventLogger) {
    this.eventLogger = eventLogger;
  }

  /**
   * Null until logStart runs, and a later logStart replaces the earlier timer.
   */
  public CwTimer sessionTimer;

  /** The reply activity started: counts the session and times it until logStop. */
  public final void logStart() {
    debug("sessionStarted");
    eventLogger.incrementCounter(Counter.WEAR_HOME_SHOFAR_SESSION_BEGIN);
    sessionTimer = eventLogger.newTimer(TimerCounter.WEAR_HOME_SHOFAR);
  }

  public final void logStop() {
    debug("sessionStopped");
    eventLogger.incrementCounter(Counter.WEAR_HOME_SHOFAR_SESSION_END);
    // Without a prior logStart, the end counter is still incremented and only the timer step is
    // skipped.
    if (sessionTimer != null) {
      sessionTimer.stop();
    }
  }

  public final void logCancel() {
    debug("replyCancelled");
    eventLogger.incrementCounter(Counter.WEAR_HOME_SHOFAR_REPLY_CANCELLED);
  }

  public final void logForgetNumber() {
    debug("forgetNumber");
    eventLogger.incrementCounter(Counter.WEAR_HOME_SHOFAR_FORGET_NUMBER);
  }

  private static void debug(String event) {
    // Debug text is written only when this tag is loggable at DEBUG, while counters are recorded
    // regardless.
    if (Log.isLoggable("ShofarMetricsLogger", Log.DEBUG)) {
      Log.d("ShofarMetricsLogger", event);
    }
  }
}
