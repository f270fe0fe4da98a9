/*
 * Samples one process's memory through ActivityManager. When total PSS is above a configured
 * threshold in kB, it dumps the heap and posts a notification with both figures, plus the dump
 * path if the dump succeeded. All collaborators come from the public fields of the
 * MemoryUsageMonitor it was given. The finally block reposts this same runnable on the monitor's
 * handler while the feature flag is enabled, so sampling repeats at the configured delay.
 */
package com.google.android.clockwork.home.memoryusage;

import android.app.ActivityManager;
import android.os.Debug;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;
import com.google.android.wearable.app.R;

import java.io.File;
import java.io.IOException;

import com.google.common.base.Preconditions;

public final class MemoryUsageMonitor$MemoryUsageRunnable implements Runnable {
   private final MemoryUsageMonitor monitor;

   public MemoryUsageMonitor$MemoryUsageRunnable(MemoryUsageMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public final void run() {
      try {
         ActivityManager activityManager = this.monitor.activityManager;
         if(activityManager != null) {
            // Only one pid is requested, so only a one-element result is used. A null or
            // differently sized array skips the check for this pass but still reschedules.
            Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(new int[]{this.monitor.pid});
            if(memoryInfos != null && memoryInfos.length == 1) {
               Debug.MemoryInfo info = memoryInfos[0];
               if(Log.isLoggable("MemoryUsageMonitor", Log.DEBUG)) {
                  Log.d("MemoryUsageMonitor", (new StringBuilder(186)).append("Memory info TotalPrivateClean[").append(info.getTotalPrivateClean()).append("] TotalPrivateDirty[").append(info.getTotalPrivateDirty()).append("] TotalPss[").append(info.getTotalPss()).append("] TotalSharedClean[").append(info.getTotalSharedClean()).append("] TotalSharedDirty[").append(info.getTotalSharedDirty()).append("] TotalSwappablePss[").append(info.getTotalSwappablePss()).append("]").toString());
               }

               int totalPss = info.getTotalPss();
               // The threshold is read on every pass, so a changed value takes effect on the next
               // run. Values equal to it do not trigger.
               int thresholdKb = (Integer)GKeys.HOME_MEMORYUSAGE_NOTIFICATION_THRESHOLD_KB.retrieve();
               if(totalPss > thresholdKb) {
                  if(Log.isLoggable("MemoryUsageMonitor", Log.DEBUG)) {
                     Log.d("MemoryUsageMonitor", (new StringBuilder(61)).append("TotalPss (").append(totalPss).append(" kB) exceeds threshold (").append(thresholdKb).append(" kB).").toString());
                  }

                  MemoryUsageNotifier notifier = this.monitor.notifier;
                  try {
                     File dumpFile = this.monitor.dumper.dumpHeap();
                     Preconditions.checkNotNull(dumpFile);
                     // Both values are integer-divided by 1000 for display; for example, 153600 kB
                     // against 150000 kB shows as 153 and 150.
                     notifier.showNotification(notifier.context.getString(R.string.memoryusage_location_of_dump_text, Integer.valueOf(totalPss / 1000), Integer.valueOf(thresholdKb / 1000), dumpFile.getAbsolutePath()));
                  } catch (IOException e) {
                     // Heap dump failed, so notify without a dump location.
                     notifier.showNotification(notifier.context.getString(R.string.memoryusage_notification_text, Integer.valueOf(totalPss / 1000), Integer.valueOf(thresholdKb / 1000)));
                  }
               }
            }
         }
      } catch (Exception e) {
         // Any other exception is only logged, so one failing pass does not stop the reschedule in
         // finally.
         Log.e("MemoryUsageMonitor", e.getMessage());
      } finally {
         // The flag and the delay are checked afresh on each pass, so turning the flag off ends
         // the loop after the current run.
         if (this.monitor.featureFlags.isMemoryUsageNotificationEnabled()) {
            this.monitor.handler.postDelayed(this, ((Integer)GKeys.HOME_MEMORYUSAGE_NOTIFICATION_DELAY_MS.retrieve()).intValue());
         }

      }

   }
}
