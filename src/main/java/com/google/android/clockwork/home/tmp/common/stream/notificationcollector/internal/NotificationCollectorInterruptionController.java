/*
 * Pushes a requested interruption filter to the notification listener service once initial
 * notifications have been fetched. Callers set initialFetchComplete and currentInterruptionFilter
 * before calling applyInterruptionFilterIfReady. That method reads the active filter and asks the
 * service to switch only when a request is stored and differs from it. A SecurityException from
 * either service call is logged, not thrown.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector.internal;

import android.util.Log;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.internal.DefaultAndroidNotificationApi;

public final class NotificationCollectorInterruptionController {
    /**
     * Until this is true, applyInterruptionFilterIfReady still reads the active filter but never
     * requests a change.
     */
    public boolean initialFetchComplete = false;
    /**
     * Zero, the platform's unknown filter value, means no filter has been requested.
     */
    public int currentInterruptionFilter = 0;
    private final DefaultAndroidNotificationApi notificationApi;

    public final void applyInterruptionFilterIfReady() {
        DefaultAndroidNotificationApi defaultAndroidNotificationApi = notificationApi;
        int activeInterruptionFilter;
        try {
            activeInterruptionFilter = defaultAndroidNotificationApi.notificationListenerService.getCurrentInterruptionFilter();
        } catch (SecurityException e) {
            String service = String.valueOf(defaultAndroidNotificationApi.notificationListenerService);
            LogUtil.logE("NotificationApi", e, new StringBuilder(service.length() + 32).append("Notifications disabled. service=").append(service).toString());
            // Because a failed read counts as zero, any non-zero request differs from it and is
            // still attempted.
            activeInterruptionFilter = 0;
        }
        if (this.initialFetchComplete) {
            int requestedFilter = this.currentInterruptionFilter;
            // Example: requested 2 with active 1 sends a request for 2, while requested 2 with
            // active 2, or requested 0, sends nothing.
            if (requestedFilter != 0 && requestedFilter != activeInterruptionFilter) {
                if (Log.isLoggable("NotifCollectorService", Log.DEBUG)) {
                    Log.d("NotifCollectorService", new StringBuilder(48).append("applying interruption filter: filter=").append(requestedFilter).toString());
                }
                try {
                    defaultAndroidNotificationApi.notificationListenerService.requestInterruptionFilter(requestedFilter);
                } catch (SecurityException e2) {
                    String service2 = String.valueOf(defaultAndroidNotificationApi.notificationListenerService);
                    LogUtil.logE("NotificationApi", e2, new StringBuilder(service2.length() + 63).append("Notifications disabled. service=").append(service2).append(" interruptionFilter=").append(requestedFilter).toString());
                }
            }
        }
    }

    public NotificationCollectorInterruptionController(DefaultAndroidNotificationApi defaultAndroidNotificationApi) {
        this.notificationApi = defaultAndroidNotificationApi;
    }
}
