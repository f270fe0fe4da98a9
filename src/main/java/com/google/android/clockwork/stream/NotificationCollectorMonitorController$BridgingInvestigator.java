/*
 * Holds the collaborators that the monitor reads to judge whether the notification listener is
 * authorized and running, and reports when this package was last installed or updated. Every
 * dependency is null-checked at construction, so a missing one throws right away instead of
 * failing later during a check.
 */
package com.google.android.clockwork.stream;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.clockwork.common.stream.notificationcollector.NotificationListenerAuthorization;
import com.google.common.base.Preconditions;

/** Helper class for checking whether the notification collector is running. */
final class NotificationCollectorMonitorController$BridgingInvestigator {
    public final Context context;
    public final StreamBackendInitializer streamBackendInitializer;
    public final String packageName;
    public final ActivityManager activityManager;
    public final NotificationListenerAuthorization listenerAuthorization;
    private final PackageManager packageManager;

  NotificationCollectorMonitorController$BridgingInvestigator(
        Context context,
        StreamBackendInitializer streamBackendInitializer,
        String packageName,
        ActivityManager activityManager,
        NotificationListenerAuthorization listenerAuthorization,
        PackageManager packageManager) {
      this.context = (Context) Preconditions.checkNotNull(context);
      this.streamBackendInitializer = (StreamBackendInitializer) Preconditions.checkNotNull(streamBackendInitializer);
      this.packageName = (String) Preconditions.checkNotNull(packageName);
      this.activityManager = (ActivityManager) Preconditions.checkNotNull(activityManager);
      this.listenerAuthorization = (NotificationListenerAuthorization) Preconditions.checkNotNull(listenerAuthorization);
      this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
    }

    /**
     * Returns the package's lastUpdateTime in milliseconds. The monitor compares it with a stored
     * value so that a forced reboot happens at most once per app update.
     */
    public final long getThisAppsUpdateTimestampMs() {
      // Stays 0 when the lookup fails. The monitor requires a value strictly greater than the
      // stored one, which defaults to 0, so a failed lookup never leads to a reboot.
      long updateTimestampMs = 0;
      try {
        PackageInfo packageInfo = this.packageManager.getPackageInfo(this.packageName, 0);
        updateTimestampMs = packageInfo.lastUpdateTime;
      } catch (PackageManager.NameNotFoundException e) {
        Log.e("NotifCollectorMonitor", "Unexpected exception", e);
      }
      return updateTimestampMs;
    }
}
