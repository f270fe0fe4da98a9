/*
 * Arms the notification collector monitor at startup by scheduling a rewake. On a phone-type
 * device it also checks a stored reboot-request timestamp and a server flag. Both checks only
 * write a debug line, and nothing else in run() depends on them.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollectorMonitorController;
import com.google.android.clockwork.home.tmp.stream.lib.DeviceType;
import com.google.android.clockwork.host.GKeys;

final class LongLivedProcessInitializer$6 extends AbstractCwRunnable {
    final LongLivedProcessInitializer initializer;

    @Override
    public final void run() {
        NotificationCollectorMonitorController notificationCollectorMonitorController = (NotificationCollectorMonitorController) this.initializer.notificationCollectorMonitorController.get();
        notificationCollectorMonitorController.scheduleRewake(2, 0L);
        if (notificationCollectorMonitorController.deviceType == DeviceType.PHONE) {
            // A stored 0 is the default when the preference is absent and means no reboot request
            // was recorded, so the first test skips it.
            long rebootTimestampMs = notificationCollectorMonitorController.persistentState.sharedPreferences.getLong("phoneRebootNotificationTimestampMs", 0L);
            // Current time minus elapsed realtime is the time the device booted.
            if (rebootTimestampMs != 0 && rebootTimestampMs < notificationCollectorMonitorController.clock.getCurrentTimeMs() - notificationCollectorMonitorController.clock.getElapsedRealtimeMs()) {
                // Example: current time 1,000,000 ms minus 200,000 ms elapsed gives a boot time of
                // 800,000, so a stored 750,000 is logged and 850,000 is not.
                LogUtil.logD("NotifCollectorMonitor", "Phone reboot requested before device boot -- hiding in-app UI");
            }
            // The flag is read on every run, and only a false value is logged.
            if (!((Boolean) GKeys.NOTIFICATION_REVIVER_CAN_SHOW_IN_APP_PHONE_REBOOT_UI.retrieve()).booleanValue()) {
                LogUtil.logD("NotifCollectorMonitor", "In-app UI gservice disabled -- hiding in-app UI");
            }
        }
    }

    public LongLivedProcessInitializer$6(LongLivedProcessInitializer longLivedProcessInitializer) {
        super("NotificationCollectorMonitorService.init");
        this.initializer = longLivedProcessInitializer;
    }
}
