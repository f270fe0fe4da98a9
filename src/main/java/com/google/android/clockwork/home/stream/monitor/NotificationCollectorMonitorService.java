/*
 * Start-only service with no binder; its dump output prints the collector revive count and each
 * queued monitor event with its age in seconds, both read from a provider-supplied state holder.
 */
package com.google.android.clockwork.home.stream.monitor;

import android.content.Intent;
import android.os.IBinder;
import android.util.Pair;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Queue;

import unnamed.CollectorMonitorState;
import unnamed.HomeHelper;
import unnamed.InjectedService2;
import unnamed.Provider2;

/** Service that reports the notification collector monitor's state. */
public final class NotificationCollectorMonitorService extends InjectedService2 {
  public Provider2 monitorStateProvider;

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    return START_NOT_STICKY;
  }

  /** Prints the number of revive attempts and the recorded monitor events. */
  @Override
  public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    HomeHelper monitorState = (HomeHelper) monitorStateProvider.get();

    writer.printf(
        "Attempted to revive the collector %d times\n", ((CollectorMonitorState) monitorState.secondary).reviveAttempts);

    long now = System.currentTimeMillis();
    // Each event pairs a millisecond timestamp with a description; for example, an event stamped
    // 2500 ms before now prints as "2.5 secs ago".
    for (Pair<Long, Object> event : (Queue<Pair<Long, Object>>) monitorState.primary) {
      writer.printf(
          "[Monitor event] %.1f secs ago: %s\n",
          (float) (now - event.first) / 1000.0f, event.second);
    }
  }
}
