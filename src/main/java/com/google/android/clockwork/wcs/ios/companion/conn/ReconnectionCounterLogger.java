package com.google.android.clockwork.wcs.ios.companion.conn;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;

/**
 * Holds the state for logging the reconnection data to {@link DefaultWcsLogger}.
 * The class is part of {@link IosConnectionListener} and expected to be accessed only from
 * {@link IosConnectionListener}.
 */
final class ReconnectionCounterLogger {
  /** Stores the time the iOS connection recently initiated. */
  public final long connectedStartTime;

  /** Stores the time the iOS connection recently disconnected. */
  public long disconnectedStartTime = 0;

  public final CwEventLogger cwEventLogger;
  public final DefaultWcsLogger wcsLogger;

  /** Stores how many times the user requested reconnection with the current disconnection. */
  public int numberOfTimesUserRequestedReconnect;

  /** Stores the time the user first requested reconnection with the current disconnection. */
  public long firstReconnectRequestTime;

  /**
   * Supplies the millisecond timestamp stored in disconnectedStartTime.
   */
  public final MonotoneClock clock;

  /**
   * Every counter starts at zero. A disconnectedStartTime of 0 means no disconnection is being
   * timed.
   */
  public ReconnectionCounterLogger(CwEventLogger cwEventLogger, DefaultWcsLogger wcsLogger, MonotoneClock clock) {
    connectedStartTime = 0;
    numberOfTimesUserRequestedReconnect = 0;
    this.cwEventLogger = cwEventLogger;
    this.wcsLogger = wcsLogger;
    this.clock = clock;
  }

}
