/*
 * Holds the shared state that MemoryUsageMonitor$MemoryUsageRunnable reads on each pass: the
 * activity service to query, the pid to sample, the heap dumper, the notifier, the handler used
 * for rescheduling and the feature flags.
 */
package com.google.android.clockwork.home.memoryusage;

import android.app.ActivityManager;
import android.os.Binder;
import android.os.Handler;

import com.google.android.clockwork.home.flags.FeatureFlags;

import com.google.common.base.Preconditions;

public final class MemoryUsageMonitor {
   public final ActivityManager activityManager;
   public final FeatureFlags featureFlags;
   public final MemoryUsageHeapDumper dumper;
   public final Handler handler;
   public final int pid;
   public final MemoryUsageNotifier notifier;

   public MemoryUsageMonitor(ActivityManager activityManager, MemoryUsageNotifier notifier, MemoryUsageHeapDumper dumper, Handler handler, FeatureFlags featureFlags) {
      // Unlike the other arguments this may be null, and the runnable then skips sampling but
      // still reschedules.
      this.activityManager = activityManager;
      this.notifier = (MemoryUsageNotifier)Preconditions.checkNotNull(notifier);
      this.dumper = (MemoryUsageHeapDumper)Preconditions.checkNotNull(dumper);
      this.handler = (Handler)Preconditions.checkNotNull(handler);
      this.featureFlags = (FeatureFlags)Preconditions.checkNotNull(featureFlags);
      // Outside a binder call, this returns the caller's own pid, so construction there records
      // the current process.
      this.pid = Binder.getCallingPid();
   }
}
