/*
 * Keeps a bounded, timestamped in-memory log of debug events. Each event is also written to the
 * debug log together with the number of revive attempts, which is read from the shared state model
 * at the time of the call.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.util.Pair;

import com.google.android.clockwork.common.logging.LogUtil;

import java.util.ArrayDeque;
import java.util.Queue;

/** Controls how {@link NotificationCollectorMonitor} logs debug events. */
public final class NotificationCollectorMonitorEventLogController {

  private static final int MAX_NUM_EVENTS = 50;

  public final Queue<Pair<Long, String>> eventLog = new ArrayDeque<>();
  public final NotificationCollectorMonitorStateModel notificationCollectorMonitorStateModel;

  public NotificationCollectorMonitorEventLogController(
      NotificationCollectorMonitorStateModel notificationCollectorMonitorStateModel) {
    this.notificationCollectorMonitorStateModel = notificationCollectorMonitorStateModel;
  }

  final void addDebugEvent(final String event) {
    final int numRevivesAttempted = notificationCollectorMonitorStateModel.numRevivesAttempted;
    // The builder capacity is the event length plus 32 for the fixed text around the revive count.
    // String.valueOf lets a null event print as "null".
    LogUtil.logD(
        "NotifCollectorMonitor",
        new StringBuilder(String.valueOf(event).length() + 32)
            .append(event)
            .append(" [")
            .append(numRevivesAttempted)
            .append(" revives attempted]")
            .toString());
    // Drops the oldest entry first once the queue has grown past the limit, so the log stays
    // bounded in FIFO order.
    if (eventLog.size() > MAX_NUM_EVENTS) {
      eventLog.poll();
    }
    // Timestamps use wall-clock milliseconds, so they can jump if the system time changes.
    eventLog.add(Pair.create(System.currentTimeMillis(), event));
  }
}
