/*
 * Checks the memory of the monitor's process once per run and keeps itself scheduled. It asks the
 * ActivityManager for the memory info of the monitor's pid and logs it. When total PSS is above
 * the threshold from GKeys, it dumps the heap through the monitor's dumper and posts a
 * notification with the dump path. If dumping throws IOException, the notification has no path.
 * The finally block reposts this runnable on the monitor's handler whenever the feature flag is
 * enabled, so an early return or an exception still leads to the next check.
 */
package com.google.android.clockwork.wcs.memoryusage;

import android.app.ActivityManager;
import android.os.Debug;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.GKeys;
import com.google.android.wearable.app.R;

import java.io.File;
import java.io.IOException;

/**
 * Gets the process's total PSS, then dumps a heap and notifies the user when it surpasses the
 * threshold. Reschedules itself while the feature is enabled.
 */
public final class MemoryUsageMonitor$MemoryUsageRunnable implements Runnable {

  /**
   * Supplies the shared collaborators: activity manager, pid, dumper, notifier, handler and
   * feature flags.
   */
  final MemoryUsageMonitor monitor;

  @Override
  public final void run() {
    try {
      ActivityManager activityManager = monitor.activityManager;
      if (activityManager == null) {
        return;
      }
      Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(new int[] {monitor.pid});
      // One pid was requested, so exactly one entry is expected; otherwise this round is skipped,
      // though finally still reschedules.
      if (infos == null || infos.length != 1) {
        return;
      }

      Debug.MemoryInfo info = infos[0];
      LogUtil.logD(
          "MemoryUsageMonitor",
          "Memory info TotalPrivateClean[%d] TotalPrivateDirty[%d]"
              + " TotalPss[%d] TotalSharedClean[%d] TotalSharedDirty[%d]"
              + " TotalSwappablePss[%d]",
          info.getTotalPrivateClean(),
          info.getTotalPrivateDirty(),
          info.getTotalPss(),
          info.getTotalSharedClean(),
          info.getTotalSharedDirty(),
          info.getTotalSwappablePss());

      // Despite the name, this holds total PSS in kB, and PSS is what gets compared with the
      // threshold.
      int rssKb = info.getTotalPss();
      int threshold = (Integer) GKeys.HOME_MEMORYUSAGE_NOTIFICATION_THRESHOLD_KB.retrieve();
      // Example: with PSS 350500 kB and threshold 300000 kB, a dump is taken and the text shows
      // 350 and 300, because integer division by 1000 truncates.
      if (rssKb > threshold) {
        File heapFile = null;
        LogUtil.logD(
            "MemoryUsageMonitor",
            "TotalPss (%d kB) exceeds threshold (%d kB). Dumpping heap now,"
                + " and it is likely causing an ANR.",
            rssKb,
            threshold);
        try {
          heapFile = monitor.dumper.dumpHeap();
          String heapFilePath = heapFile.getAbsolutePath();
          monitor.notifier.showNotification(
              monitor
                  .notifier
                  .context
                  .getString(
                      R.string.memoryusage_location_of_dump_text,
                      rssKb / 1000,
                      threshold / 1000,
                      heapFilePath));
        } catch (IOException e) {
          monitor.notifier.showNotification(
              monitor.notifier.context.getString(
                  R.string.memoryusage_notification_text, rssKb / 1000, threshold / 1000));
        }
      }
    } catch (Exception e) {
      LogUtil.logE("MemoryUsageMonitor", e.getMessage());
    } finally {
      // The flag and delay are read again on each run, so turning the flag off stops the loop
      // after the current check.
      if (monitor.featureFlags.isMemoryUsageNotificationEnabled()) {
        monitor.handler.postDelayed(
            this,
            ((Integer) GKeys.HOME_MEMORYUSAGE_NOTIFICATION_DELAY_MS.retrieve()).intValue());
      }
    }
  }

  public MemoryUsageMonitor$MemoryUsageRunnable(MemoryUsageMonitor monitor) {
    this.monitor = monitor;
  }
}
