/*
 * Groups what the monitor controller needs to judge the notification collector. With it the
 * controller can test whether the collector is an enabled listener, whether it appears among
 * running services, and whether the stream manager started its initial fetch. The same object also
 * supplies the package update time and battery state used when deciding to reboot.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationListenerAuthorization;
import com.google.common.base.Preconditions;

/** Simple wrapper around the StreamBackendInitializer and other Android APIs. */
final class DefaultBridgingInvestigator {
    public final ActivityManager activityManager;
    public final Context context;
    public final NotificationListenerAuthorization listenerAuthorization;
    public final String packageName;
    public final PackageManager packageManager;
    public final StreamBackendInitializer streamBackendInitializer;

    /**
     * Every argument except the context and the listener authorization is checked for null. A
     * missing manager therefore fails at construction rather than later, inside a delayed check.
     */
    public DefaultBridgingInvestigator(Context context, StreamBackendInitializer streamBackendInitializer,
            String string, ActivityManager activityManager, final NotificationListenerAuthorization listenerAuthorization, PackageManager packageManager) {
        this.context = context;
        Preconditions.checkNotNull(streamBackendInitializer);
        this.streamBackendInitializer = streamBackendInitializer;
        Preconditions.checkNotNull(string);
        // The package name is used both to match the collector among running services and to look
        // up the package's last update time.
        this.packageName = string;
        Preconditions.checkNotNull(activityManager);
        this.activityManager = activityManager;
        this.listenerAuthorization = listenerAuthorization;
        Preconditions.checkNotNull(packageManager);
        this.packageManager = packageManager;
    }
}
