package com.google.android.clockwork.wcs.memoryusage;

import android.app.ActivityManager;
import android.os.Binder;
import android.os.Handler;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.common.base.Preconditions;

/**
 * Monitors Home's memory usage, then notifies the user and creates a heap dump if its total PSS
 * exceeds the size set by {@code GKeys.HOME_MEMORYUSAGE_NOTIFICATION_THRESHOLD_KB}.
 */
public final class MemoryUsageMonitor {

  public final Handler handler;
  public final ActivityManager activityManager;
  public final int pid;
  public final MemoryUsageNotifier notifier;
  public final MemoryUsageHeapDumper dumper;
  public final FeatureFlags featureFlags;

  /**
   * Creates a monitor for the memory usage of the calling process.
   *
   * @param dumper writes a heap dump.
   * @param handler runs the periodic memory checks.
   */
  public MemoryUsageMonitor(
      ActivityManager activityManager,
      MemoryUsageNotifier notifier,
      MemoryUsageHeapDumper dumper,
      Handler handler,
      FeatureFlags featureFlags) {
    this.activityManager = activityManager;
    this.notifier = notifier;
    this.dumper = dumper;
    this.handler = handler;
    // Only featureFlags is checked because the runnable reads it on every run in its finally
    // block. A null activityManager is allowed, and the runnable then skips the check.
    Preconditions.checkNotNull(featureFlags);
    this.featureFlags = featureFlags;
    // Outside an incoming Binder call this returns the current process's own pid, so the monitor
    // watches the process that builds it.
    pid = Binder.getCallingPid();
  }
}
